/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived logs the payload
 * to Crashlytics and hands it to Customer.io first. Only when Customer.io does not claim the push
 * does it record a delivery analytics event, and it calls showNotification for pushes that another
 * user sent and that carry a title or text. showNotification fills a RootActivity intent according
 * to the "type" data field and tracks campaign and reaction pushes. It then publishes a dynamic
 * conversation shortcut and posts a messaging-style notification on either a normal or a silent
 * channel. onNewToken forwards new tokens to Customer.io. Every Android call uses
 * BoardsApp.appContext rather than the service itself.
 */
package co.selnenia.blisskeyboard.data.fcm

import logging.Logger
import analytics2.AnalyticsHelper
import app.analytics2.CampaignEvent
import analytics.event.MessageEvent
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import app.analytics2.AnalyticsEvent
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.runBlocking

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.Crashlytics.log("### FCM message. From: " + remoteMessage.from)
        Logger.Crashlytics.log("### FCM notification: " + remoteMessage.notification)
        Logger.Crashlytics.log("### FCM data: " + remoteMessage.data)
        Logger.Crashlytics.log("### FCM senderId: " + remoteMessage.data["senderId"])
        Logger.Crashlytics.log("### FCM ownerId: " + remoteMessage.data["ownerId"])
        Logger.Crashlytics.log("### FCM title: " + remoteMessage.data["title"])
        Logger.Crashlytics.log("### FCM text: " + remoteMessage.data["text"])
        Logger.Crashlytics.log("### FCM messageDeepLink: " + remoteMessage.data["messageDeepLink"])
        // Messages handled by Customer.io are not processed any further
        if (!CustomerIOFirebaseMessagingService.onMessageReceived(BoardsApp.appContext, remoteMessage)) {
            // The sender address is kept here because only the fallback branch of showNotification
            // puts it into the intent.
            val from = remoteMessage.from
            if (remoteMessage.data.isNotEmpty()) {
                // These values are only logged; the casts change nothing because the data map
                // already holds nullable strings.
                val pathUrl = remoteMessage.data["URL"] as String?
                val folder = remoteMessage.data["Folder"] as String?
                val key = remoteMessage.data["Key"] as String?
                Logger.Crashlytics.log("### FCM data: URL: $pathUrl, Folder: $folder, Key: $key")
            }
            // The body prefers "text" and falls back to "body", so a payload that has only body
            // "Hi" yields "Hi".
            val title = remoteMessage.data["title"] as String?
            val body =
                remoteMessage.data["text"] as String? ?: remoteMessage.data["body"] as String?
            val messageId = remoteMessage.data["messageId"] as String?
            val boardId = remoteMessage.data["boardId"] as String?
            AnalyticsHelper.logAnalyticsEvent(
                AnalyticsEvent(
                    "app_message_push_delivered",
                    buildMap<String, String> {
                        // Calling toString on a missing value gives the text "null", so absent
                        // fields are still sent as keys.
                        put("message_id", messageId.toString())
                        put("board_id", boardId.toString())
                        put("title", title.toString())
                        put("body", body.toString())
                    }
                ),
                externalTracking = false
            )
            // A user's own pushes are suppressed. With nobody signed in and no senderId, both
            // sides are null and nothing is shown.
            if (Firebase.auth.currentUser?.uid != remoteMessage.data["senderId"]) {
                if (title != null || body != null) {
                    showNotification(remoteMessage, from)
                }
            }
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage, from: String?) {
        val intent = Intent(BoardsApp.appContext, RootActivity::class.java)
        // A fresh action makes each intent distinct, so FLAG_UPDATE_CURRENT with request code 0
        // does not overwrite the extras of earlier pending notifications.
        intent.action = System.currentTimeMillis().toString()
        val notificationData = remoteMessage.data
        intent.putExtra("type", notificationData["type"])
        when (notificationData["type"]) {
            "campaign" -> {
                val campaignId = notificationData["campaignId"]
                if (campaignId != null) {
                    // A campaign push without campaignId is neither logged nor shown.
                    AnalyticsHelper.logAnalyticsEvent(CampaignEvent("app_custom_notification_sent", campaignId), externalTracking = false)
                }
                // Campaign pushes are only tracked, no notification is shown
                return
            }
            "message" -> {
                intent.putExtra("messageId", notificationData["messageId"])
                intent.putExtra("boardId", notificationData["boardId"])
                intent.putExtra("senderId", notificationData["senderId"])
                intent.putExtra("ownerId", notificationData["ownerId"])
                intent.putExtra("title", notificationData["title"])
                // Only the "body" key is forwarded here, so a message that has only "text" arrives
                // with a null body extra.
                intent.putExtra("body", notificationData["body"])
            }
            "reaction_notification" -> {
                val uri = notificationData["messageDeepLink"]?.toUri()
                intent.data = uri
                // The message id is the second path segment: the path /messages/abc gives "abc". A
                // link that is missing or has fewer than two segments gives an empty string.
                val messageId = if ((uri?.pathSegments?.size ?: 0) > 1) {
                    uri?.pathSegments?.get(1) ?: ""
                } else {
                    ""
                }
                AnalyticsHelper.logAnalyticsEvent(MessageEvent(messageId = messageId, eventName = "app_reaction_push_delivered"), externalTracking = false)
            }
            else -> {
                // Any other or missing type carries the URL, Folder and Key fields and the sender
                // address.
                intent.putExtra("URL", notificationData["URL"])
                intent.putExtra("Folder", notificationData["Folder"])
                intent.putExtra("Key", notificationData["Key"])
                intent.putExtra("from", from)
            }
        }
        // NEW_TASK is required when starting an activity from a non-activity context. SINGLE_TOP
        // delivers the intent to an existing top instance instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        val pending = PendingIntent.getActivity(BoardsApp.appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val title = remoteMessage.data["title"]
        // The text falls back to an empty string, so the notification always has non-null content
        // text.
        val message = remoteMessage.data["text"] ?: remoteMessage.data["body"] ?: ""
        val channelId = BoardsApp.appContext.getString(R.string.default_notification_channel_id)
        val silentChannelId = BoardsApp.appContext.getString(R.string.silent_notification_channel_id)
        // Every push shares this one shortcut id, so each push replaces the previous dynamic
        // shortcut.
        val shortcutIdentifier = "push_messages_shortcut_identifier"
        val iconUrl = remoteMessage.data["icon"]
        var iconIcon: Bitmap? = null
        if (iconUrl != null) {
            // Loads the notification icon
            runBlocking {
                try {
                    // decodeStream returns null for data it cannot decode, which also leaves the
                    // notification without an icon.
                    iconIcon = URL(iconUrl).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    // An icon that cannot be loaded leaves the notification without an icon.
                    Logger.Crashlytics.log("### FCM icon could not be loaded: " + e.message)
                }
            }
        }

        // A missing or empty title is replaced by the generic notifications string, both here and
        // on the Person and the shortcut.
        val notificationTitle = if (title.isNullOrEmpty()) {
            BoardsApp.appContext.getString(R.string.notifications)
        } else {
            title
        }

        val feedShortcut = Person.Builder()
            .setName(notificationTitle)
            .setIcon(iconIcon?.let { IconCompat.createWithAdaptiveBitmap(it) })
            .setKey(Math.random().toString())
            .build()

        val shortcut = ShortcutInfoCompat.Builder(BoardsApp.appContext, shortcutIdentifier)
            .setLongLived(true)
            .setPerson(feedShortcut)
            .setShortLabel(notificationTitle)
            .setIntent(intent)
            .setIcon(iconIcon?.let { IconCompat.createWithAdaptiveBitmap(it) })
            .build()
        // Pushing the shortcut lets setShortcutId below link the notification to it as a
        // conversation.
        ShortcutManagerCompat.pushDynamicShortcut(BoardsApp.appContext, shortcut)

        // Reactions are silent unless withSound is exactly "true"; "True" or a missing flag still
        // selects the silent channel.
        val isReactionWithoutSound = notificationData["type"] == "reaction_notification" && notificationData["withSound"] != "true"

        val notificationBuilder = NotificationCompat.Builder(BoardsApp.appContext, if (isReactionWithoutSound) silentChannelId else channelId)
            .setSmallIcon(R.drawable.icon_app_notification)
            .setColor(ContextCompat.getColor(BoardsApp.appContext, R.color.colorBlissBlue))
            .setContentTitle(notificationTitle)
            .setContentText(message)
            .setStyle(NotificationCompat.MessagingStyle(feedShortcut))
            .setAutoCancel(true)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setShortcutId(shortcutIdentifier)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pending)
        if (isReactionWithoutSound) {
            // The builder's sound only matters on releases without channels; otherwise the channel
            // decides.
            notificationBuilder.setSound(null)
        }
        // setBuilder attaches this style, which carries the actual message entry, in place of the
        // empty style set earlier.
        NotificationCompat.MessagingStyle(feedShortcut)
            .addMessage(NotificationCompat.MessagingStyle.Message(message, System.currentTimeMillis(), feedShortcut))
            .setBuilder(notificationBuilder)

        val notificationManager =
            BoardsApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is rebuilt on every push. Once a channel id exists, Android ignores later
        // sound and importance changes, so the silent setting applies only on first creation.
        val channel = if (isReactionWithoutSound) {
            NotificationChannel(silentChannelId, "Silent notification", NotificationManager.IMPORTANCE_HIGH)
        } else {
            NotificationChannel(channelId, "Channel title", NotificationManager.IMPORTANCE_HIGH)
        }
        channel.setShowBadge(true)
        if (isReactionWithoutSound) {
            channel.setSound(null, null)
        }

        notificationManager.createNotificationChannel(channel)

        // A random id keeps notifications from replacing one another unless two ids happen to
        // collide.
        val notificationId = (0..Int.MAX_VALUE).random()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // New tokens go to Customer.io so that it can keep targeting this device.
        CustomerIOFirebaseMessagingService.onNewToken(BoardsApp.appContext, token)
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent(eventName = "on_new_fcm_token_received"), externalTracking = false)
        Logger.Crashlytics.log("### FCM New token received")
    }
}
