/*
 * Turns a discount alarm into a single notification. onReceive gets PrefsRepository from the
 * application's singleton component through an entry point and passes it to showNotification. That
 * method reads the stored discount and stops when the offer is over or was already notified.
 * Otherwise it formats the time left and posts a notification that opens the launcher activity,
 * then marks the offer seen so that later alarms stay silent.
 */
package co.selnenia.blisskeyboard.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import co.selnenia.blisskeyboard.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import prefs.PrefsRepository

/**
 * Receives the alarm the home screen sets for a limited-time discount and shows the offer as a
 * local notification.
 */
class LimitedOfferNotificationReceiver : BroadcastReceiver() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PrefsEntryPoint {
        fun prefsRepository(): PrefsRepository
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        val prefsRepository =
            EntryPointAccessors.fromApplication(appContext, PrefsEntryPoint::class.java).prefsRepository()
        showNotification(appContext, prefsRepository)
    }

    companion object {
        /**
         * The id is fixed, so posting again replaces an earlier offer notification instead of
         * adding another.
         */
        private const val NOTIFICATION_ID = 7301

        /**
         * Shown once per offer: nothing happens when there is no discount, when the offer has
         * ended or expired, or when the notification was already shown. A tap opens the app.
         */
        fun showNotification(appContext: Context, prefsRepository: PrefsRepository) {
            val discount = prefsRepository.getLimitedTimeDiscountData() ?: return
            if (prefsRepository.isLimitedDiscountOfferEnded() ||
                prefsRepository.isLimitedDiscountOfferNotificationSeen()
            ) {
                return
            }
            // The expiry is in epoch seconds, like the alarm the home screen sets for it.
            val secondsLeft = discount.expireTimestamp - System.currentTimeMillis() / 1000
            // An alarm that fires at or after the expiry posts nothing and leaves the seen flag
            // unset.
            if (secondsLeft <= 0) {
                return
            }
            // For example, 5430 seconds left gives 5430 / 3600 = 1 hour and 1830 / 60 = 30
            // minutes, so "1h 30m"; leftover seconds are dropped.
            val timeLeft = "${secondsLeft / 3600}h ${secondsLeft % 3600 / 60}m"
            val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = appContext.getString(R.string.fcm_channel_id)
            // Channels exist only from Android O. Creating a channel again with the same id
            // doesn't add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, "Channel title", NotificationManager.IMPORTANCE_HIGH)
                )
            }
            // Without a launch intent the notification is still posted, but a tap does nothing.
            val launchIntent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val contentIntent = launchIntent?.let {
                // Android 12 and later require mutability flags on a PendingIntent.
                // FLAG_UPDATE_CURRENT reuses the one for request code 0.
                PendingIntent.getActivity(appContext, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            val notification = NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(R.drawable.notif_icon)
                .setContentTitle(
                    appContext.getString(R.string.limited_time_profile_special_offer, "-${discount.discountInPercent}%")
                )
                .setContentText("${appContext.getString(R.string.offer_will_end_in)} $timeLeft")
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build()
            manager.notify(NOTIFICATION_ID, notification)
            // The offer is marked seen only after notify, so any early return above leaves a later
            // alarm free to try again.
            prefsRepository.addLimitedDiscountOfferNotificationSeen()
        }
    }
}
