/*
 * Checks that ShareNudgeTargetChosenReceiver logs a share_nudge_target_chosen event whose
 * parameters pair the chosen component's package with the intent's key id. The test turns on
 * AnalyticsHelper's debug mode, calls onReceive directly, then polls the debug-events collection
 * in Firestore until a matching document appears. tearDown turns debug mode off after each test,
 * so later tests log normally.
 */
package co.selnenia.blisskeyboard.features.followups.share

import analytics2.AnalyticsHelper
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.run.idleUntil
import app.run.offMain
import co.selnenia.blisskeyboard.BoardsApp
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The share nudge's chooser reports the picked app; it is logged with the shared key. */
@RunWith(RobolectricTestRunner::class)
class ShareNudgeJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()

    @After
    fun tearDown() {
        AnalyticsHelper.debugMode = false
    }

    @Test
    fun pickedTargetIsLoggedWithItsKey() {
        // Declared, so the chooser's pending broadcast reaches it.
        app.packageManager.getReceiverInfo(ComponentName(app, ShareNudgeTargetChosenReceiver::class.java), 0)
        AnalyticsHelper.debugMode = true
        // nanoTime makes the key unique on each run, so documents left in the collection by
        // earlier runs can't match.
        val key = "key${System.nanoTime()}"
        ShareNudgeTargetChosenReceiver().onReceive(
            app,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "com.example.chat.Share"))
                .putExtra("share_nudge_key_id", key)
        )
        // The debug log keeps each event under the device's name (none is set here).
        val events = FirebaseFirestore.getInstance().collection("events-debug-view")
            .document("Device name is not available").collection("debug-events")
        // Kept outside the polled block, so the assert below sees the result of the last poll.
        var logged = false
        idleUntil {
            logged = offMain { events.get().await() }.documents.any {
                // The whole parameters map must be equal, so an extra or missing parameter fails
                // the match.
                it.get("eventName") == "share_nudge_target_chosen" &&
                    it.get("parameters") == mapOf("target_app" to "com.example.chat", "key_id" to key)
            }
            logged
        }
        assertTrue(logged)
    }
}
