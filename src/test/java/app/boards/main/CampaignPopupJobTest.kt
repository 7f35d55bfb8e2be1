/*
 * Tests home's start-up popup, which is driven by a banner list written to Firestore's
 * client-configuration notifications document before home starts. Each test signs up a fresh user,
 * writes the banners, starts home, waits for the popup by its texts and taps its button. The first
 * test checks that the paywall opens with the banner's campaignId, the second that a link
 * destination becomes a view intent, and the third that a used popup is skipped at the next start.
 * The teardown deletes the document and signs out, so each test's banners begin from nothing.
 */
package app.boards.main

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.idleUntil
import app.paywall.PaywallFragment
import app.run.clickInDialog
import app.run.dialogTexts
import app.run.shownDialog
import app.run.startHome
import app.run.signUp
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.content.Intent

/** Home opens with the server's campaign popup (notifications-getBanners) at start; its button opens the paywall, or the popup's link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CampaignPopupJobTest {
    private val component = ApplicationProvider.getApplicationContext<BoardsApp>().generatedComponent() as AppComponentImpl
    /** The campaigns the stand-in server hands out; its store outlives the test. */
    private val campaigns = FirebaseFirestore.getInstance().collection("client-configuration").document("notifications")

    @After
    fun tearDown() {
        campaigns.delete()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun homeShowsTheCampaignPopup() {
        signUp(component, "campaign${System.nanoTime()}@example.com")
        // The banners are written after sign-up and before startHome, so they are in place when
        // home starts.
        campaigns.set(mapOf("banners" to listOf(
            mapOf("id" to "popup-1", "campaignId" to "winter", "type" to "homescreenPopup", "title" to "Winter sale",
                "body" to "Half price this week", "buttonText" to "See offer", "emoji" to "*"),
        )))

        val controller = startHome()
        val activity = controller.get()
        // Waiting on this popup's title, not just on any dialog showing, ties the wait to this
        // banner; 10000 ms leaves time for the banners to load.
        idleUntil(10000) { shownDialog()?.let { "Winter sale" in dialogTexts(it) } == true }
        val popup = shownDialog()!!
        assertTrue(dialogTexts(popup).containsAll(listOf("Winter sale", "Half price this week", "See offer")))

        // Its button opens the paywall for the campaign.
        assertTrue(clickInDialog(popup, "See offer"))
        // The paywall is looked up by a tag equal to its class name, and the wait ends once it has
        // been added to the activity's fragment manager.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        val paywall = activity.supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name)
        // The paywall receives the banner's campaignId ("winter") as its campaignId argument, not
        // the banner's id popup-1.
        assertEquals("winter", paywall?.arguments?.getString("campaignId"))
        controller.pause().stop().destroy()
    }

    /** A popup whose destination is a link: its button opens the link in the browser. */
    @Test
    fun linkPopupOpensItsLink() {
        signUp(component, "campaignlink${System.nanoTime()}@example.com")
        // Unlike the first banner, this one has a destination of type link whose text is the URL
        // to open.
        campaigns.set(mapOf("banners" to listOf(
            mapOf("id" to "popup-2", "campaignId" to "spring", "type" to "homescreenPopup", "title" to "Spring guide",
                "body" to "Read the guide", "buttonText" to "Open guide", "emoji" to "*",
                "destination" to mapOf("type" to "link", "text" to "https://example.com/spring")),
        )))

        val controller = startHome()
        val activity = controller.get()
        idleUntil(10000) { shownDialog()?.let { "Open guide" in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, "Open guide"))
        // peekNextStartedActivity looks without consuming, so nextStartedActivity below still
        // returns the same intent.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        // The link opens as a plain ACTION_VIEW intent whose data string is the destination's
        // text.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/spring", started.dataString)
        controller.pause().stop().destroy()
    }

    /** A popup once used stays away at the next start, and the server's next popup shows instead. */
    @Test
    fun aUsedPopupGivesWayToTheNext() {
        signUp(component, "campaignnext${System.nanoTime()}@example.com")
        // This writes two banners in one campaign, popup-next-0 titled Summer sale and
        // popup-next-1 titled Autumn sale, in that list order.
        campaigns.set(mapOf("banners" to listOf("Summer sale", "Autumn sale").mapIndexed { i, title ->
            mapOf("id" to "popup-next-$i", "campaignId" to "season", "type" to "homescreenPopup", "title" to title,
                "body" to "This week only", "buttonText" to "See offer", "emoji" to "*")
        }))
        val first = startHome()
        // The first start shows Summer sale, the first banner in the list.
        idleUntil(10000) { shownDialog()?.let { "Summer sale" in dialogTexts(it) } == true }
        assertTrue(clickInDialog(shownDialog()!!, "See offer"))
        idleUntil { first.get().supportFragmentManager.findFragmentByTag(PaywallFragment::class.java.name) != null }
        // The first home is torn down before the second start, so that start opens home afresh.
        first.pause().stop().destroy()

        // Summer sale's button was used above, so this start is expected to show Autumn sale, the
        // next banner in the list.
        val next = startHome()
        idleUntil(10000) { shownDialog()?.let { "Autumn sale" in dialogTexts(it) } == true }
        assertTrue(dialogTexts(shownDialog()!!).contains("Autumn sale"))
        next.pause().stop().destroy()
    }
}
