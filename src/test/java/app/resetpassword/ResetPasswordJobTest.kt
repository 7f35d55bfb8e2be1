/*
 * Runs a password reset end to end in Robolectric RootActivity instances backed by FirebaseAuth.
 * The first test requests a reset mail from the log-in form and reads the code from the last
 * FirebaseAuth log line that names the email. It puts that code in a resetPassword link, opens a
 * fresh activity on the link, and then signs in with the new password. The second test opens the
 * same kind of link with a code no request produced and checks that the form stays after Failure.
 * Every test signs out afterwards.
 */
package app.resetpassword

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.run.clickText
import app.run.fragments
import app.run.openLogInForm
import app.run.startSignedOut
import app.run.idleUntil
import app.run.offMain
import app.run.screenTexts
import app.run.typeText
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * From the start: "forgot password" on the log-in form mails a reset code;
 * the mailed link opens the reset screen, which sets the new password; the new one logs in.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun signOut() = auth.signOut()

    @Test
    fun forgotPasswordMailsACodeThatSetsTheNewPassword() {
        // The nanoTime suffix gives every run an address that has not been used.
        val email = "forgot${System.nanoTime()}@example.com"
        val start = startSignedOut(email)
        // Returns the resumed fragment of the given type, or null.
        fun <T : Fragment> shown(activity: RootActivity, type: Class<T>) =
            fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isResumed }
        val form = openLogInForm(start.get())
        form.tvForgotPassword.performClick()
        // Waits for the button to change to the next-step label, so the form has switched before
        // the email is typed.
        idleUntil { form.tvButton.text == app.getString(R.string.butler_auth_login_next) }
        form.tiEmail.editText!!.setText(email)
        form.tvButton.performClick()
        idleUntil { form.tvMessage.isShown }
        assertEquals(app.getString(R.string.auth_reset_password_email_sent), form.tvMessage.text.toString())
        start.pause().stop().destroy()

        // The mailed link, as the sign-in stand-in logs it.
        val code = ShadowLog.getLogsForTag("FirebaseAuth").last { email in it.msg }.msg.substringAfterLast(": ")
        // The code is whatever follows the last ": " in the log line, so a message ending in ":
        // abc" gives abc. setPackage keeps the link inside this app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/auth?mode=resetPassword&oobCode=$code")).setPackage(app.packageName)
        val linked = Robolectric.buildActivity(RootActivity::class.java, link).setup()
        val activity = linked.get()
        // This wait has a longer bound than the others while the link is routed to the reset
        // screen.
        idleUntil(15000) { shown(activity, ResetPasswordFragment::class.java) != null }
        val screen = shown(activity, ResetPasswordFragment::class.java)!!
        assertTrue(typeText(activity, "newpass1"))
        assertTrue(clickText(activity, app.getString(R.string.reset_password_submit)))
        // Waits for the Success state and then for the screen to leave, so the sign-in below runs
        // only after the reset has finished.
        idleUntil { screen.viewModel.uiState.value.state == ResetPasswordState.Success }
        idleUntil { shown(activity, ResetPasswordFragment::class.java) == null }

        // runCatching turns a rejected sign-in into a false isSuccess instead of an exception.
        assertTrue(offMain { runCatching { auth.signInWithEmailAndPassword(email, "newpass1").await() }.isSuccess })
        linked.pause().stop().destroy()
    }

    /** A reset link whose code is used up or expired fails; the form stays, with its back arrow, instead of a blank screen. */
    @Test
    fun aFailedResetKeepsTheFormOnScreen() {
        // Signs up and out only to put the app in the signed-out state, then closes that first
        // activity.
        startSignedOut("stale${System.nanoTime()}@example.com").pause().stop().destroy()
        // "used-code" was never produced by any reset request in this test.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/auth?mode=resetPassword&oobCode=used-code")).setPackage(app.packageName)
        val linked = Robolectric.buildActivity(RootActivity::class.java, link).setup()
        val activity = linked.get()
        fun screen() = fragments(activity.supportFragmentManager).filterIsInstance<ResetPasswordFragment>().firstOrNull { it.isResumed }
        idleUntil(15000) { screen() != null }
        assertTrue(typeText(activity, "newpass1"))
        assertTrue(clickText(activity, app.getString(R.string.reset_password_submit)))
        idleUntil { screen()!!.viewModel.uiState.value.state == ResetPasswordState.Failure }
        // After Failure, the submit text must still be on screen. The bounded wait lets the
        // failure handling settle first.
        idleUntil(3000) { app.getString(R.string.reset_password_submit) in screenTexts(activity) }
        assertTrue(app.getString(R.string.reset_password_submit) in screenTexts(activity))
        linked.pause().stop().destroy()
    }
}
