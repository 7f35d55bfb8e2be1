/*
 * Drives the profiling form under Robolectric with a freshly signed-up account for each test. One
 * test seeds a brand in the user's marketing map, taps it on the account tab, feeds the form's
 * WebView a result URL and title, then reads the user document back from Firestore. The other
 * signs up from the welcome screen with answers and checks that the brand row opens the form. The
 * shared FirebaseAuth session is signed out after each test.
 */
package app.hilt.base

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickText
import app.run.fragments
import app.run.idleUntil
import app.run.openAccount
import app.run.launchHome
import app.run.offMain
import app.run.setUserRecord
import app.run.signUpWithRecord
import app.run.goOnline
import app.run.screenTexts
import app.run.signUpFromWelcome
import co.selnenia.blisskeyboard.ui.RootActivity
import org.robolectric.Robolectric
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account tab's brand row opens the marketing profiling form; the form's
 * result page hands its answers on, and they are stored with the user.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilingJobTest {
    /**
     * The app's generated component, cast to its implementation, which is passed to the sign-up
     * and record helpers.
     */
    private val c = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun resultPageAnswersAreSaved() {
        signUpWithRecord(c, "profiling${System.nanoTime()}@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Seeds the brand Acme so the account tab has a row to tap; the lambda tests the loaded
        // user for that value.
        setUserRecord(c, uid, mapOf("marketing" to mapOf("brandNameV1" to "Acme"))) { it.marketing?.get("brandNameV1") == "Acme" }
        val activity = launchHome()
        openAccount(activity)
        idleUntil { clickText(activity, "Acme") }
        // Only a resumed form counts, so a form still kept in the fragment manager but not resumed
        // reads as gone.
        fun form() = fragments(activity.supportFragmentManager).filterIsInstance<ProfilingFragment>().firstOrNull { it.isResumed }
        idleUntil { form()?.binding != null }

        // The web page goes on to its result page, whose title the WebView then reports.
        val web = form()!!.binding!!.webView
        // The answers travel in the query string: Bolt replaces the seeded Acme, and coach is new.
        web.loadUrl("https://app.example/a/profiling-result?brandNameV1=Bolt&userTypeV1=coach")
        // The title callback is called by hand on the client registered with the WebView, as if
        // the page had loaded.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Thanks")

        // Reads the stored document straight from Firestore, off the main thread; yields null
        // while the field is missing or is not a map.
        fun marketing() = offMain { FirebaseFirestore.getInstance().collection("users").document(uid).get().await() }.get("marketing") as? Map<*, *>
        // Waiting for Bolt, not for any brand, keeps the seeded Acme from passing the check early.
        idleUntil { marketing()?.get("brandNameV1") == "Bolt" }
        assertEquals("coach", marketing()!!["userTypeV1"])
        idleUntil { form() == null }
        assertTrue("the form is left once its answers are saved", form() == null)
    }

    /** The brand a new user gives on the profiling form after the sign-up shows on the account tab, and its tap opens the form. */
    @Test
    fun brandGivenAfterSignUpShowsOnTheAccountTab() {
        val app = ApplicationProvider.getApplicationContext<BoardsApp>()
        goOnline(app)
        val welcome = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // The last argument carries the answers as a query string; %20 decodes to the space in
        // Quist Fit, the row text tapped below.
        signUpFromWelcome(welcome.get(), "Omar Quist", "brand${System.nanoTime()}@example.com", "userTypeV1=coach&brandNameV1=Quist%20Fit")
        val activity = launchHome()
        openAccount(activity)
        idleUntil { clickText(activity, "Quist Fit") }
        fun form() = fragments(activity.supportFragmentManager).filterIsInstance<ProfilingFragment>().firstOrNull { it.isResumed }
        idleUntil { form() != null }
        // The screen's texts are the failure message, to show what was on screen instead of the
        // form.
        assertTrue(screenTexts(activity).toString(), form() != null)
    }
}
