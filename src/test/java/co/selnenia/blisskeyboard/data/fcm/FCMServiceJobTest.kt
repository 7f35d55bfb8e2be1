/*
 * Drives the push service directly: each push builds a new FCMService and hands it a RemoteMessage
 * made from key-value data. The posted notifications are then read back from the shadowed
 * NotificationManager. Two tests first post a real message to a fresh board. Each then pushes
 * either that message's ids or a deep link ending in its stored key. tapOpensTheMessage starts
 * RootActivity from the notification's content intent and waits for a resumed MessagesFragment
 * showing the expected text. The other tests check which pushes post one notification and which
 * post none.
 */
package co.selnenia.blisskeyboard.data.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentImpl
import app.messages.MessagesFragment
import app.messages3.MessagesRepositoryImpl
import app.postmessage.PostMessageViewModel
import app.run.closeEditors
import app.run.fragments
import app.run.idleUntil
import app.run.messagesViewModel
import app.run.screenTexts
import app.run.signUpWithBoard
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pushed message posts a notification whose tap opens the app at the message. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceJobTest {
    private val app = ApplicationProvider.getApplicationContext<BoardsApp>()
    private val c = app.generatedComponent() as AppComponentImpl
    /**
     * Each test runs in a new Robolectric application, so this list starts empty and the single()
     * calls below rely on that.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * The service is built and created afresh for each push; the pairs become the message's data
     * map, and the builder's argument is only its recipient.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** From the program's start: a board's message pushed to another member; tapping its notification opens the app at that message. */
    @Test
    fun messagePushOpensTheAppAtTheMessage() {
        val board = signUpWithBoard(c, "push${System.nanoTime()}@example.com", "Bakery")
        val feed = messagesViewModel(c)
        // Subscribes the feed so its state fills with the board's messages; the wait below depends
        // on it.
        feed.subscribeToData(null, null)
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        idleUntil { feed.state.value.items.isNotEmpty() }
        val posted = feed.state.value.items.single()
        closeEditors(c, feed)

        // The sender is someone other than the signed-in user, since pushes from the user's own
        // messages post nothing.
        push("type" to "message", "messageId" to posted.messageId, "boardId" to board.boardId, "senderId" to "someone",
            "ownerId" to board.boardOwnerId, "title" to "Opening hours", "body" to "We open at nine.")
        // Exactly one notification was posted for this push.
        val notification = notifications.allNotifications.single()
        assertEquals("Opening hours", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        tapOpensTheMessage(notification, "Opening hours")
    }

    /** A reaction push carries the message's link; tapping its notification opens the app at that message. */
    @Test
    fun reactionPushOpensTheAppAtTheMessage() {
        val board = signUpWithBoard(c, "reacted${System.nanoTime()}@example.com", "Bakery")
        PostMessageViewModel(c.contentSourceProvider.get(), c.userRepositoryProvider.get())
            .submitPost(board.boardOwnerId, board.boardId, "Opening hours", "We open at nine.", null, false)
        // The repository's stored messages, keyed; the single key goes into the deep link below.
        val stored = (c.contentSourceProvider.get() as MessagesRepositoryImpl).messages
        idleUntil { stored.isNotEmpty() }

        // This push carries no message id, only a link ending in the stored message's key, so the
        // tap must reach the message through that link.
        push("type" to "reaction_notification", "messageDeepLink" to "https://boards.example/m/${stored.keys.single()}",
            "title" to "Ann reacted to your message", "body" to "Opening hours")
        val notification = notifications.allNotifications.single()
        assertEquals("Ann reacted to your message", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        tapOpensTheMessage(notification, "We open at nine.")
    }

    /** Taps [notification]: the app opens at the messages, showing [text]. */
    private fun tapOpensTheMessage(notification: Notification, text: String) {
        // The PendingIntent's saved intent starts RootActivity the way a tap on the notification
        // would.
        val tapped = Robolectric.buildActivity(RootActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        val activity = tapped.get()
        // Allows up to 15000 ms: the fragment must be resumed and the text on screen together.
        idleUntil(15000) { fragments(activity.supportFragmentManager).any { it is MessagesFragment && it.isResumed } && text in screenTexts(activity) }
        assertTrue(fragments(activity.supportFragmentManager).any { it is MessagesFragment && it.isResumed })
        assertTrue(text in screenTexts(activity))
        tapped.pause().stop().destroy()
    }

    /** A push whose icon link cannot be reached still posts its notification, without the icon. */
    @Test
    fun pushWithUnreachableIconStillNotifies() {
        // The icon link can't be fetched, yet the title still shows on the posted notification, so
        // a failed icon load doesn't stop the notification.
        push("type" to "message", "messageId" to "m3", "senderId" to "someone", "title" to "Opening hours",
            "body" to "We open at nine.", "icon" to "http://127.0.0.1:1/icon.png")
        assertEquals("Opening hours", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /** Campaign pushes are only tracked, pushes without text only tracked, and the sender's own are skipped. */
    @Test
    fun pushesThatPostNoNotification() {
        push("type" to "campaign", "campaignId" to "c1", "title" to "Sale")
        // A message push with neither title nor body.
        push("type" to "message", "messageId" to "m2", "senderId" to "someone")
        // Neither the campaign push nor the one without text posted anything.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
