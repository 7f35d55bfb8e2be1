/*
 * Robolectric tests of home's trial and plan banners, each run from a fresh sign-up with a
 * nanoTime-stamped email. A test writes the user record home reads through setUserRecord, starts
 * home with startHome, waits on screen texts with idleUntil, and ends by pausing, stopping and
 * destroying its controller. Paywall checks go through paywallSource, which compares the
 * UpsellSource the paywall was opened with. Sign-out runs after every test, so the next sign-up
 * starts with no user signed in.
 */
package app.boards.main

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.monetization.UpsellSource
import app.paywall.PaywallFragment
import app.run.clickText
import app.run.createBoard
import app.run.home
import app.run.idleUntil
import app.run.screenTexts
import app.run.setUserRecord
import app.run.signUp
import app.run.startHome
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home's reverse-trial rows from the program's start. A user in the trial sees its
 * days and its countdown; "Go premium" opens the paywall, the countdown's close keeps it closed,
 * and its end ends the trial. A trial the server marks ended opens the paywall once, and a free
 * user's plan banner opens it too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReverseTrialJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    /**
     * The countdown row's text; the tests use its presence on screen to tell whether that row is
     * shown.
     */
    private val countdown = app.getString(R.string.offer_will_end_in)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Signs a user up with a board "Work" and puts them in a reverse trial with [days] left. */
    private fun signUpInTrial(days: Double) {
        signUp(c, "trial${System.nanoTime()}@example.com")
        createBoard(c, "Work")
        // The record gives a plan with a boards limit of 3 and one activation flagged isBranoZo,
        // one board in use, and the given daysAvailable. The trailing predicate receives the
        // loaded user and holds once its branoZo entry is present.
        setUserRecord(c, FirebaseAuth.getInstance().currentUser!!.uid, mapOf(
            "plan" to mapOf("limits" to mapOf("boards" to 3L), "activations" to listOf(mapOf("plan" to "pro-plan", "isBranoZo" to true))),
            "usage" to mapOf("boards" to 1L),
            "branoZo" to mapOf("daysAvailable" to days),
        )) { it.branoZo != null }
    }

    /**
     * Looks the paywall up by its class-name tag and returns null while none is added.
     * requireArguments throws if the fragment was added without arguments.
     */
    private fun paywallSource(activity: RootActivity): UpsellSource? =
        activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name)
            ?.let { (it as Fragment).requireArguments().getParcelable("navigationSource") }

    @Test
    fun trialReminderOpensThePaywallAndStaysClosedOnceClosed() {
        signUpInTrial(days = 3.0)
        var controller = startHome()
        var activity = controller.get()
        idleUntil(10000) { countdown in screenTexts(activity) }
        // The screen texts are the failure message, so a failed run shows what home displayed.
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf(app.getString(R.string.trial_banner_title), "3 days left")))

        assertTrue(clickText(activity, app.getString(R.string.go_premium)))
        idleUntil { paywallSource(activity) != null }
        // The source tells this banner's button apart from the other paywall entry points checked
        // below.
        assertEquals(UpsellSource.BranoZoBanner, paywallSource(activity))

        assertTrue(clickText(activity, "Close Banner"))
        idleUntil { countdown !in screenTexts(activity) }
        assertFalse(countdown in screenTexts(activity))
        controller.pause().stop().destroy()

        // A second activity checks that closing the countdown outlives the activity: the days row
        // returns but the countdown does not.
        controller = startHome()
        activity = controller.get()
        idleUntil(10000) { "3 days left" in screenTexts(activity) }
        assertFalse("closed for good", countdown in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    @Test
    fun trialEndsWhenItsCountdownRunsOut() {
        // 30.0 / 86400 of a day is 30 seconds, so the countdown runs out well within the 60000 ms
        // wait below.
        signUpInTrial(days = 30.0 / 86400)
        val controller = startHome()
        val activity = controller.get()
        val main = home(activity)!!.mainViewModel
        idleUntil(10000) { countdown in screenTexts(activity) }
        assertTrue(main.primaryBoards().any { it.boardTitle == "Work" })

        idleUntil(60000) { countdown !in screenTexts(activity) }
        assertEquals(0L, main.branoZoState.value.trialSecondsLeft)
        // The board no longer counts as active: it moves under the inactive boards' header.
        assertTrue(main.secondaryBoards().any { it.boardTitle == "Work" })
        assertTrue(app.getString(R.string.boards_header_title) in screenTexts(activity))
        controller.pause().stop().destroy()
    }

    @Test
    fun endedTrialOpensThePaywallOnce() {
        signUp(c, "ended${System.nanoTime()}@example.com")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Only the ui-state flag is set; this user gets no trial record and no board.
        setUserRecord(c, uid, mapOf("uiState" to mapOf("showEndOfBranoZoScreen" to true))) { it.uiState?.showEndOfBranoZoScreen == true }
        val controller = startHome()
        val activity = controller.get()
        // No tap here: the paywall has to open by itself from the flag.
        idleUntil { paywallSource(activity) != null }
        assertEquals(UpsellSource.BranoZoEndBanner, paywallSource(activity))

        val user = FirebaseFirestore.getInstance().collection("users").document(uid)
        // Each call starts a new read of the stored user, so the wait below repeats it until the
        // flag reads false, which shows the app cleared it after opening the paywall.
        fun endScreenAsked() = (user.get().result?.get("uiState") as? Map<*, *>)?.get("showEndOfBranoZoScreen")
        idleUntil { endScreenAsked() == false }
        assertEquals(false, endScreenAsked())
        controller.pause().stop().destroy()
    }

    @Test
    fun freePlanBannerOpensThePaywall() {
        // Without a trial record, the plan banner with the shares button appears instead of the
        // trial rows.
        signUp(c, "free${System.nanoTime()}@example.com")
        createBoard(c, "Work")
        val controller = startHome()
        val activity = controller.get()
        val button = app.getString(R.string.shares_label)
        idleUntil(10000) { button in screenTexts(activity) }

        assertTrue(clickText(activity, button))
        idleUntil { paywallSource(activity) != null }
        assertEquals(UpsellSource.BranoZoFreePlanBanner, paywallSource(activity))
        controller.pause().stop().destroy()
    }
}
