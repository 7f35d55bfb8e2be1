package app.auth

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.intro.WelcomeFragment
import app.run.fragments
import app.run.goOnline
import app.run.home
import app.run.idleUntil
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11, job 1 from the start: a signed-out user goes from the welcome screen to the log-in
 * form; a wrong password is refused, the right one lands on home.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun welcomeThenLogInRefusesAWrongPassword() {
        goOnline(app)
        val email = "login${System.nanoTime()}@example.com"
        signUp(app.generatedComponent() as AppComponentImpl, email)
        auth.signOut()

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        fun <T : Fragment> shown(type: Class<T>) =
            fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isResumed }
        idleUntil { shown(WelcomeFragment::class.java) != null }
        shown(WelcomeFragment::class.java)!!.binding!!.tvStartIntro.performClick()
        idleUntil { shown(SignUpFragment::class.java)?.binding != null }
        val form = shown(SignUpFragment::class.java)!!.binding!!
        // "I already have an account" turns the form into the log-in form.
        form.tvDontHaveAnAccount.performClick()
        idleUntil { form.tvButton.text == app.getString(R.string.butler_auth_login_header) }

        fun logIn(password: String) {
            form.tiEmail.editText!!.setText(email)
            form.tiPassword.editText!!.setText(password)
            form.tvButton.performClick()
        }
        logIn("wrong-password")
        idleUntil { form.tvMessage.isShown }
        assertEquals(app.getString(R.string.account_no_auth), form.tvMessage.text.toString())
        assertNull(auth.currentUser)

        form.tvButton.performClick()
        idleUntil { form.tiPassword.isShown }
        logIn("secret1")
        idleUntil(20000) { home(activity)?.isResumed == true }
        assertEquals(email, auth.currentUser?.email)
        assertTrue("log-in lands on home", home(activity)?.isResumed == true)
        controller.pause().stop().destroy()
    }
}
