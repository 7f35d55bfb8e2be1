/*
 * Receives Firebase Cloud Messaging pushes and turns any notification payload into a system
 * notification that opens MainActivity. The data keys URL, Folder and Key are copied into fields
 * and also forwarded, along with the sender, as extras on the launch intent. When the notification
 * carries a parsable image URL, the image is loaded synchronously, rounded and set as the large
 * icon before the notification is posted. Messages without a notification payload are only logged
 * and stored in the fields. New tokens are only logged.
 */
package co.selnenia.blisskeyboard.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.main.MainActivity
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Size
import coil3.toBitmap
import coil3.transform.RoundedCornersTransformation
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import java.net.MalformedURLException
import java.net.URL
import logging.AppLog

class FCMService : FirebaseMessagingService() {

   /**
    * Per-message state. The three data fields are overwritten only when the data map is non-empty,
    * so they can still hold values from an earlier message.
    */
   private var messageUrl:String? = null
    private var messageFolder:String? = null
    private var messageKey:String? = null
    private var messageSender:String? = null
    /**
     * RestrictedApi is suppressed because the builder's mNotification field is written directly
     * further down.
     */
    @SuppressLint("RestrictedApi")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AppLog.log("### FCM message. From: " + remoteMessage.from)

        // Check if message contains a data payload.
        AppLog.log("### FCM data: $remoteMessage.data")

        messageSender = remoteMessage.from
       val data = remoteMessage.data
        // A missing key yields null, so any of the fields may be null even when other keys are
        // present.
        if (!data.isEmpty()) {
            messageUrl = remoteMessage.data["URL"]
            messageFolder = remoteMessage.data["Folder"]
            messageKey = remoteMessage.data["Key"]
            AppLog.log("### FCM data: URL: $messageUrl, Folder: $messageFolder, Key: $messageKey")
        } // get Notification

        // Check if message contains a notification payload.
        remoteMessage.notification?.let { notification ->
            AppLog.log("### FCM message notification body: " + notification.body)
            AppLog.log("### FCM message notification title: " + notification.title)
            AppLog.log("### FCM message notification ticker: " + notification.ticker)
            AppLog.log("### FCM message notification image URL: " + notification.imageUrl)

            // Get message body and title
            val title: String? = notification.title
            val body: String? = notification.body
            val sender: String? = messageSender
            var iconUrl: String? = null
            // Image notification
            if(notification.imageUrl!=null)
                iconUrl = notification.imageUrl?.toString()

            // Build intent to start the main activity when user taps on the notification.
            val intent = Intent(BoardsApp.appContext, MainActivity::class.java)

            // The extras are read from the map rather than from the fields, and a missing key puts
            // a null extra.
            if (data != null) {
                intent.putExtra("URL",data["URL"])
                intent.putExtra("Folder",data["Folder"])
                intent.putExtra("Key",data["Key"])
                intent.putExtra("from",sender)
            }
            // Start in a new task and reuse the activity if it is already on top.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

            // Set pending intent flag immutable (Android 6+).
            var pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
            // with request code 0 the latest message's extras are the ones delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Using += gives the same result as a bitwise or here, because FLAG_IMMUTABLE's
                // bit is distinct from the two flags already set.
                pendingIntentFlags += PendingIntent.FLAG_IMMUTABLE
            }
            val pendingIntent = PendingIntent.getActivity(
                BoardsApp.appContext,
                0 /* Request code */,
                intent,
                pendingIntentFlags
            )

            // Get channel to build notification on.
            val channelId: String = BoardsApp.appContext.getString(R.string.fcm_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // An empty title falls back to the fcm_message_title string, while a null title stays
            // null. A null body becomes empty text.
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
                BoardsApp.appContext, channelId
            )
                .setSmallIcon(R.drawable.notif_icon)
                .setColor(Color.BLACK)
                .setContentTitle(if (title != null && title.isEmpty()) BoardsApp.appContext.getString(R.string.fcm_message_title) else title)
                .setContentText(body ?: "")

            if(iconUrl!=null) {
                var url: URL? = null
                // A malformed URL is swallowed and leaves url null, so the notification is posted
                // without a large icon.
                try {
                    url = URL(iconUrl)

                } catch (e : MalformedURLException) {
                }

                if(url !=null)
                    // runBlocking holds the messaging callback thread until the image load
                    // finishes, so the icon is on the builder before the notification is built.
                    runBlocking {

                    // allowHardware(false) asks for a software bitmap, which toBitmap then hands
                    // to the corner transformation. The request targets 300 by 300.
                    val request = ImageRequest.Builder(BoardsApp.appContext)
                        .allowHardware(false)
                        .data(url)
                        .size(300, 300)
                        .build()
                    var loader = SingletonImageLoader.get(BoardsApp.appContext)
                    var result = loader.execute(request)
                    // A failed load is ignored, and the notification goes out without a large
                    // icon.
                    if (result is SuccessResult) {
                        // Each corner gets a 90 px radius on the 300 by 300 output.
                        var shape = RoundedCornersTransformation(90f)
                        result.image.let {
                            it.toBitmap().let { it1 ->
                                shape.transform(it1, Size(300, 300)).let {
                                    notificationBuilder.setLargeIcon(
                                        it
                                    )
                                }
                            }

                        }
                    }
                    // The block's value is discarded; setLargeIcon already changed the builder in
                    // place.
                    notificationBuilder
                }
            }
            // High priority governs heads-up display before API 26; from API 26 on, the channel's
            // importance decides instead.
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            // Setting defaults on the underlying notification enables the default sound, vibration
            // and lights.
            notificationBuilder.mNotification.defaults = Notification.DEFAULT_ALL
            notificationBuilder.mNotification.flags =
                notificationBuilder.mNotification.flags or Notification.FLAG_SHOW_LIGHTS
            notificationBuilder.setContentIntent(pendingIntent)


            // Create the manager.
            val notificationManager = BoardsApp.appContext.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // From API 26 create the channel for notifications
            val mChannel: NotificationChannel

            // Calling createNotificationChannel for an existing id does not create a duplicate; it
            // keeps the original importance, so repeating it on every message only refreshes the
            // name.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                mChannel = NotificationChannel(
                    channelId,
                    "Channel title",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(mChannel)
            }

             // Always the same notification ID, so a new one replaces the previous one.

                notificationManager.notify(0, notificationBuilder.build());
        }
    }

     /**
      * The refreshed registration token is only logged; nothing here stores it or sends it
      * anywhere.
      */
     override fun onNewToken(token: String) {
         super.onNewToken(token)
         AppLog.log("### FCM New token: $token")
    }
}
