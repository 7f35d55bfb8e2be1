/*
 * Checks that the enable-keyboard screen sends the user to the system input-method settings and
 * leaves once the app's keyboard is enabled. The test signs up a new user, launches home and waits
 * for a resumed SolnoRoFragment with a bound view. It taps setup, lets the screen keep polling
 * while the keyboard is still off, then marks the app's keyboard as enabled. It expects a toast
 * and a relaunch of RootActivity. Firebase is signed out after each test.
 */
package app.solnoro

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.fragments
import app.run.idleUntil
import app.run.launchHome
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The enable-keyboard screen opens the input-method settings and, once the keyboard is enabled, moves on. */
@RunWith(RobolectricTestRunner::class)
class EnableKeyboardJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val component = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun setupOpensSettingsAndPollingMovesOnOnceEnabled() {
        signUp(component, "enable${System.nanoTime()}@example.com")
        val activity = launchHome()
        // Looks the fragment up again on each call and counts only a resumed one, so it returns
        // null once the screen has been left.
        fun screen() = fragments(activity.supportFragmentManager).filterIsInstance<SolnoRoFragment>().firstOrNull { it.isResumed }
        activity.boardsRouter.removeItem(null)
        idleUntil { screen()?.binding != null }

        screen()!!.binding!!.setupButton.performClick()
        val shadowApp = shadowOf(app)
        // The settings intent may be recorded on the application's queue or on the activity's, so
        // either is accepted.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowApp.nextStartedActivity?.action ?: shadowOf(activity).nextStartedActivity?.action)
        // The condition is never true, so this runs the idle loop for the whole timeout and gives
        // the polling time to find the keyboard still off.
        idleUntil(1500) { false }
        assertTrue("still waiting while the keyboard is off", screen() != null)

        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The entry's package is the app's own, so the enabled list now holds this app's keyboard.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "ims.Keyboard", "Boards", null)))
        idleUntil { screen() == null }

        assertEquals("Boards is enabled", ShadowToast.getTextOfLatestToast())
        assertTrue("the screen is left once enabled", screen() == null)
        // The relaunch is looked for on the activity's queue first, then on the application's.
        val relaunch = shadowOf(activity).nextStartedActivity ?: shadowApp.nextStartedActivity
        assertEquals(RootActivity::class.java.name, relaunch?.component?.className)
    }
}
