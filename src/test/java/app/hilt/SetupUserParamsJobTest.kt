/*
 * Checks the personal-link setup screen, opened by launching RootActivity from its launcher intent
 * with the extras its notification carries. Typing a link and tapping Done stores it trimmed in
 * two places: the user's settings/parameters document and the user repository's personalLinks.
 * Back then Exit leaves both without it. Each test signs up a fresh user, and signOut runs after
 * each so no account carries over. The screen, the Firestore write and the repository update all
 * complete asynchronously, so each step is awaited with idleUntil before asserting.
 */
package app.hilt

import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.run.clickInDialog
import app.run.clickText
import app.run.fragments
import app.run.idleUntil
import app.run.screenTexts
import app.run.shownDialog
import app.run.signUpWithRecord
import app.run.typeText
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner

/**
 * From the start: the keyboard opens the app at the personal links it needs
 * (navigation_key 5); a link typed there is saved on the user's record when Done is tapped, and the
 * keyboard's links hold it.
 */
@RunWith(RobolectricTestRunner::class)
class SetupUserParamsJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    /**
     * The app's generated component is cast to AppComponentImpl so the tests can reach its
     * repository providers.
     */
    private val c = app.generatedComponent() as AppComponentImpl

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * Returns null once no SetupUserParamsFragment is in the fragment manager; both tests use that
     * null to tell the screen was left.
     */
    private fun setupScreen(activity: RootActivity) =
        fragments(activity.supportFragmentManager).filterIsInstance<SetupUserParamsFragment>().firstOrNull()

    /** Signs [email] up and opens the website link's setup screen from the launcher, as its notification does. */
    private fun openWebsiteSetup(email: String): ActivityController<RootActivity> {
        signUpWithRecord(c, email)
        // navigation_key and userParamsKey pick the setup screen and its website link; the wait
        // below checks both took effect.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("navigation_key", 5).putExtra("userParamsKey", hashSetOf("website"))
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        // setup() can return before the fragment is resumed and shows the website field, and
        // typing earlier would find no input.
        idleUntil { setupScreen(activity)?.isResumed == true && "website" in screenTexts(activity) }
        return controller
    }

    @Test
    fun personalLinkIsSaved() {
        val controller = openWebsiteSetup("links${System.nanoTime()}@example.com")
        val activity = controller.get()
        fun screen() = setupScreen(activity)

        // The link is typed with a space on each side; the stored value is expected without them,
        // so " shop.example " is saved as "shop.example".
        assertTrue(typeText(activity, " shop.example "))
        // Done shows once the link has changed.
        idleUntil { clickText(activity, "Done") }
        idleUntil { screen() == null }

        assertTrue("Done leaves the screen", screen() == null)
        val stored = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("settings").document("parameters")
        // The document is read again on each poll until the write has landed, since the save
        // completes after the screen is gone.
        idleUntil { stored.get().result.data?.get("website") != null }
        assertEquals("shop.example", stored.get().result.data?.get("website"))
        // The repository's personalLinks are checked too, as the keyboard's links are expected to
        // hold the saved value.
        idleUntil { c.userRepositoryProvider.get().personalLinks["website"] != null }
        assertEquals("shop.example", c.userRepositoryProvider.get().personalLinks["website"])
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun linkDiscardedWithExitIsNotSaved() {
        val controller = openWebsiteSetup("discard${System.nanoTime()}@example.com")
        val activity = controller.get()
        fun screen() = setupScreen(activity)

        assertTrue(typeText(activity, "shop.example"))
        // Waiting for Done means the screen counts the link as changed, which is the state in
        // which Back asks before leaving.
        idleUntil { "Done" in screenTexts(activity) }
        // Back asks before discarding the typed link; Exit leaves without saving it.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shownDialog() != null }
        assertTrue(clickInDialog(shownDialog()!!, activity.getString(co.selnenia.blisskeyboard.R.string.exit)))
        idleUntil { screen() == null }

        val stored = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("settings").document("parameters")
        // A single read is started and waited on until complete. A missing document and a document
        // without the key both yield null here.
        val read = stored.get()
        idleUntil { read.isComplete }
        assertNull(read.result.data?.get("website"))
        // The repository must not hold the discarded link either.
        assertNull(c.userRepositoryProvider.get().personalLinks["website"])
        controller.pause().stop().destroy()
    }
}
