/*
 * Starts RootActivity from the package's launch intent and checks each screen a new user passes
 * through, ending with the signed-in email and home's bottom bar. The shared FirebaseAuth session
 * is signed out after the test.
 */
package app.intro

import app.run.goOnline

import androidx.test.core.app.ApplicationProvider
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.screenTexts
import app.run.answerProfiling
import app.run.keyboardSetUp
import app.run.skipKeyboardSetUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** From the start: a signed-out user sees the welcome screen, goes on to sign up, answers the profiling form, is led to the keyboard set-up, and lands on home. */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun welcomeThenSignUpLandsOnHome() {
        goOnline(app)

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
        // Finds a resumed fragment of the given type; the cast is needed because T is not bounded
        // to Fragment.
        fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { (it as androidx.fragment.app.Fragment).isResumed }
        idleUntil { shown(WelcomeFragment::class.java) != null }
        val texts = screenTexts(activity)
        // Checks two texts of the welcome screen; the message carries every text seen.
        assertTrue("welcome shows: $texts", "Keep everything you share in boards" in texts && "Get started" in texts)

        // A nanoTime stamp gives each run a new address, so sign-up does not meet an account from
        // an earlier run.
        val email = "welcome${System.nanoTime()}@example.com"
        answerProfiling(activity, "Wendy", email)
        // The profiling form leads a new user to turn the keyboard on.
        idleUntil(20000) { keyboardSetUp(activity) != null }
        assertTrue("the profiling form leads to the keyboard set-up", keyboardSetUp(activity) != null)
        skipKeyboardSetUp(activity)
        // The signed-in user must be the one just made with that address.
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        assertTrue("sign-up lands on home", home(activity)?.isResumed == true)
        // Home being resumed does not yet mean the bar has items; this waits until it has some.
        idleUntil { activity.bottomNav?.menu?.hasVisibleItems() == true }
        assertTrue("home shows its bottom bar, built for the new user", activity.bottomNav!!.isShown && activity.bottomNav!!.menu.hasVisibleItems())
    }
}
