package co.selnenia.blisskeyboard

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    @Test
    fun launcherStartsRootActivityInTheInjectedApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is BoardsApp)
        app as BoardsApp
        assertTrue(app.injected)
        assertTrue(app.generatedComponent() is AppComponentImpl)
        assertSame(app, BoardsApp.appContext)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(RootActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
    }
}
