/*
 * Drives the app under Robolectric through four signed-out journeys: a log-in refused then
 * accepted, a log-in with notifications disabled, a sign-up with phone verification turned on
 * through remote config defaults, and recreating the activity right after the sign-up form
 * appears. Each test builds a RootActivity, waits with idleUntil for a screen or state, acts on
 * views directly, then asserts on FirebaseAuth's current user and on the fragments shown. The
 * After hook resets the remote config defaults and signs out, so no test inherits another's user
 * or phone-verification setting.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import app.auth.ui.PhoneVerificationFragment
import app.di2.AppComponentImpl
import app.hilt.base.ProfilingFragment
import app.notifications.AppNotificationsFragment
import app.run.clickText
import app.run.clickTextIn
import app.run.fillSignUp
import app.run.fragments
import app.run.goOnline
import app.run.home
import app.run.idleUntil
import app.run.openLogInForm
import app.run.shown
import app.run.skipKeyboardSetUp
import app.run.startSignedOut
import app.run.textsIn
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationConfigData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationExistingUserConfig
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationNewUserConfig
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: a signed-out user goes from the welcome screen to the log-in
 * form; a wrong password is refused, the right one lands on home (past the keyboard set-up).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Fetched through the app's generated component; the phone-verification test sets its defaults
     * and the After hook clears them.
     */
    private val config = (app.generatedComponent() as AppComponentImpl).configRepositoryProvider.get()

    @After
    fun signOut() {
        // An empty map replaces the phone-verification defaults set by the sign-up test, before
        // the user is signed out.
        config.getRemoteConfig().setDefaultsAsync(emptyMap())
        auth.signOut()
    }

    @Test
    fun welcomeThenLogInRefusesAWrongPassword() {
        // nanoTime in the address gives each run a distinct account; startSignedOut receives the
        // same address the form is filled with.
        val email = "login${System.nanoTime()}@example.com"
        val controller = startSignedOut(email)
        val activity = controller.get()
        val form = openLogInForm(activity)

        // Only fills both fields and clicks; the caller waits for the outcome itself.
        fun logIn(password: String) {
            form.tiEmail.editText!!.setText(email)
            form.tiPassword.editText!!.setText(password)
            form.tvButton.performClick()
        }
        logIn("wrong-password")
        // The refusal is awaited through the message view becoming shown. Then its text must be
        // account_no_auth, and no user may be signed in.
        idleUntil { form.tvMessage.isShown }
        assertEquals(app.getString(R.string.account_no_auth), form.tvMessage.text.toString())
        assertNull(auth.currentUser)

        // With the message shown, the same button must bring the password field back, and the
        // second attempt waits for it.
        form.tvButton.performClick()
        idleUntil { form.tiPassword.isShown }
        logIn("secret1")
        // A device not yet through the onboarding leads to the keyboard set-up first.
        skipKeyboardSetUp(activity)
        assertEquals(email, auth.currentUser?.email)
        assertTrue("log-in lands on home", home(activity)?.isResumed == true)
        controller.pause().stop().destroy()
    }

    /** Notifications off: the log-in shows the allow-notifications screen, whose Not now goes on to the keyboard set-up, then home. */
    @Test
    fun logInWithNotificationsOffGoesOnPastTheNotificationsScreen() {
        val email = "notif${System.nanoTime()}@example.com"
        val controller = startSignedOut(email)
        val activity = controller.get()
        // Notifications are turned off through the shadow NotificationManager before the log-in,
        // so the screen reached after it is chosen with them off.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val form = openLogInForm(activity)
        form.tiEmail.editText!!.setText(email)
        form.tiPassword.editText!!.setText("secret1")
        form.tvButton.performClick()
        // The wait limit is raised to 20000 here because the notifications screen can take longer
        // than the default wait.
        idleUntil(20000) { fragments(activity.supportFragmentManager).any { it is AppNotificationsFragment && it.isResumed } }
        // clickText is retried inside idleUntil until a view labelled net__just_a_sec is found and
        // clicked.
        idleUntil { clickText(activity, app.getString(R.string.net__just_a_sec)) }
        skipKeyboardSetUp(activity)
        // Both must hold; bottomNav is force-unwrapped, so a null menu fails the test by
        // exception.
        assertTrue("past the notifications screen, home with its bottom menu", home(activity)?.isResumed == true && activity.bottomNav!!.isShown)
        controller.pause().stop().destroy()
    }

    /** Phone verification on for new users: its Skip during the sign-up goes on to the profiling form, with no bottom menu over it. */
    @Test
    fun signUpSkipsPhoneVerificationOnToTheProfilingForm() {
        // Phone verification for new users has both flags true, and the existing-user config is
        // empty. These defaults are set and fetched before the activity is built.
        config.getRemoteConfig().setDefaultsAsync(mapOf("phone_verification_configurations" to
            PhoneVerificationConfigData(PhoneVerificationNewUserConfig(true, true), PhoneVerificationExistingUserConfig.emptyData()).toJsonString()))
        config.fetchRemoteConfig()
        goOnline(app)
        // Started from the launcher intent, as on a normal launch, rather than through
        // startSignedOut; a missing launch intent throws at the unwrap.
        val controller = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        val activity = controller.get()
        fillSignUp(activity, "Pia Nord", "phone${System.nanoTime()}@example.com")
        // Waits until the phone verification view holds the skip label, not just until it is
        // attached, so the click below finds its text.
        idleUntil(20000) { shown<PhoneVerificationFragment>(activity)?.view?.let { app.getString(R.string.phone_verification_skip) in textsIn(it) } == true }
        // clickTextIn reports whether a view with that text was clicked, so a missing label fails
        // here.
        assertTrue(clickTextIn(shown<PhoneVerificationFragment>(activity)!!.requireView(), app.getString(R.string.phone_verification_skip)))
        idleUntil(20000) { shown<ProfilingFragment>(activity) != null }
        assertTrue("Skip leads on to the profiling form", shown<ProfilingFragment>(activity) != null)
        // The opposite of the notifications test's check: the bottom menu must be hidden over the
        // profiling form.
        assertTrue("no bottom menu over the form", !activity.bottomNav!!.isShown)
        controller.pause().stop().destroy()
    }

    /** The device turned just after the sign-up form shows: the form's delayed focus must not reach the old, destroyed form. */
    @Test
    fun turningRightAfterTheFormShowsKeepsTheProgramRunning() {
        val controller = startSignedOut("turn${System.nanoTime()}@example.com")
        val activity = controller.get()
        idleUntil { shown<app.intro.WelcomeFragment>(activity)?.isResumed == true }
        // The Start button on the welcome screen leads to the sign-up form; binding is
        // force-unwrapped, so a missing view fails here.
        shown<app.intro.WelcomeFragment>(activity)!!.binding!!.tvStartIntro.performClick()
        // The clock stands still, so the form's focus, 100 ms on, has not run yet.
        repeat(50) { if (shown<SignUpFragment>(activity)?.isResumed != true) shadowOf(Looper.getMainLooper()).idle() }
        // The loop allows up to 50 idle passes; if the form is still not resumed after them, this
        // assertion fails instead of the test waiting on.
        assertTrue(shown<SignUpFragment>(activity)?.isResumed == true)
        // recreate destroys the activity and its form while the delayed focus is still queued,
        // then builds a new one.
        controller.recreate()
        // Advancing the clock 500 ms runs the queued focus after the old form is gone; an
        // exception from it would fail the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // controller.get() now returns the new activity, so the form is looked up there and not in
        // the old activity.
        idleUntil { shown<SignUpFragment>(controller.get())?.binding != null }
        assertTrue("the form is shown again", shown<SignUpFragment>(controller.get())?.binding != null)
        controller.pause().stop().destroy()
    }
}
