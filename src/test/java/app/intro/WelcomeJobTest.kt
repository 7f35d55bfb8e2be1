package app.intro

import app.run.goOnline

import androidx.test.core.app.ApplicationProvider
import app.auth.SignUpFragment
import app.hilt.base.ProfilingFragment
import app.run.fragments
import app.run.home
import app.run.idleUntil
import app.run.screenTexts
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 11, job 1 from the start: a signed-out user sees the welcome screen, goes on to sign up, answers the profiling form, and lands on home. */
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
        fun <T> shown(type: Class<T>) = fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { (it as androidx.fragment.app.Fragment).isResumed }
        idleUntil { shown(WelcomeFragment::class.java) != null }
        val texts = screenTexts(activity)
        assertTrue("welcome shows: $texts", "Keep everything you share in boards" in texts && "Get started" in texts)

        shown(WelcomeFragment::class.java)!!.binding!!.tvStartIntro.performClick()
        idleUntil { shown(SignUpFragment::class.java)?.binding != null }
        val signUp = shown(SignUpFragment::class.java)
        assertNotNull("Get started opens sign-up", signUp)
        val email = "welcome${System.nanoTime()}@example.com"
        signUp!!.binding!!.apply {
            tiName.editText!!.setText("Wendy")
            tiEmail.editText!!.setText(email)
            tiPassword.editText!!.setText("secret1")
            tvButton.performClick()
        }

        // A new account answers the profiling form before home; its result page closes it (with no
        // welcome video kept for the answered user type, the close goes home).
        idleUntil(20000) { shown(ProfilingFragment::class.java)?.binding != null }
        val web = shown(ProfilingFragment::class.java)!!.binding!!.webView
        web.loadUrl("https://app.example/a/profiling-result?userTypeV1=coach")
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Thanks")

        idleUntil(20000) { home(activity)?.isResumed == true }
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        assertTrue("sign-up lands on home", home(activity)?.isResumed == true)
        idleUntil { activity.bottomNav?.menu?.hasVisibleItems() == true }
        assertTrue("home's bottom bar is built for the new user", activity.bottomNav?.menu?.hasVisibleItems() == true)
    }
}
