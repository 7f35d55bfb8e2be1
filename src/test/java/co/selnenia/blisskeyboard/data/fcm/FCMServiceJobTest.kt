package co.selnenia.blisskeyboard.data.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 14, job 3: a pushed message posts a notification whose tap opens RootActivity at the message. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())

    @Test
    fun messagePushOpensRootActivityAtTheMessage() {
        push("type" to "message", "messageId" to "m1", "boardId" to "b1", "senderId" to "someone",
            "ownerId" to "owner", "title" to "Opening hours", "body" to "We open at nine.")

        val notification = notifications.allNotifications.single()
        assertEquals("Opening hours", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, tap.component?.className)
        assertEquals("message", tap.getStringExtra("type"))
        assertEquals("m1", tap.getStringExtra("messageId"))
        assertEquals("b1", tap.getStringExtra("boardId"))
        assertEquals("owner", tap.getStringExtra("ownerId"))
    }

    /** Campaign pushes are only tracked, pushes without text only tracked, and the sender's own are skipped. */
    @Test
    fun pushesThatPostNoNotification() {
        push("type" to "campaign", "campaignId" to "c1", "title" to "Sale")
        push("type" to "message", "messageId" to "m2", "senderId" to "someone")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
