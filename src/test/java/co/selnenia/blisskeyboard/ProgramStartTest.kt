/*
 * Starts the program as the launcher would and checks what start-up leaves behind. The Application
 * under test must be the injected BoardsApp, holding the generated component and set as the shared
 * app context. The launch intent must resolve to RootActivity, which reaches RESUMED. The main
 * looper is then polled until the Firebase and remote config initializers clear their flags. With
 * no user signed in, the user initializer's flag and the splash stay up.
 */
package co.selnenia.blisskeyboard

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.combine.StartupUseCaseImpl
import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

        // The start-up initializers run: Firebase and remote config finish; the user's load waits
        // for a signed-in user, so for a signed-out one the splash stays up until its timeout.
        val startup = app.startupUseCase as StartupUseCaseImpl
        // Polling is capped at 5000 ms; the loop ends early once both flags read false.
        val deadline = System.currentTimeMillis() + 5000
        while ((startup.firebaseInitializer.flagFlow.value || startup.remoteConfigInitializer.flagFlow.value) &&
            System.currentTimeMillis() < deadline
        ) {
            // Idling runs the work posted to the main thread, and the short sleep lets background
            // threads move on between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(startup.firebaseInitializer.flagFlow.value)
        assertFalse(startup.remoteConfigInitializer.flagFlow.value)
        assertTrue(startup.userInitializer.flagFlow.value)
        assertTrue(startup.splashVisible.get())
    }
}
