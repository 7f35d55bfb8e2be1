/*
 * Gets the device's Firebase messaging token and hands it to a caller-supplied callback.
 * fetchDeviceToken first calls isPlayServicesAvailable, then registers a TokenCompleteListener on
 * the token task, and that listener invokes the callback later. Every failure reports null instead
 * of throwing. The two provider arguments are not stored; the token comes from
 * FirebaseMessaging.getInstance().
 */
package app.push

import android.content.Context
import app.di.FirebaseMessagingProvider
import app.di.GoogleApiAvailabilityProvider
import app.logging.DependencyAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import vb.e_2
import vb.f_2

class DeviceTokenFetcher(
    val context: Context,
    googleApiAvailabilityProvider: GoogleApiAvailabilityProvider,
    firebaseMessagingProvider: FirebaseMessagingProvider,
    val pushLogger: DependencyAnalytics,
) : TokenProvider {

    /**
     * The callback gets null at once when services are unavailable or a call throws. Otherwise
     * TokenCompleteListener invokes it later, once the task completes.
     */
    override fun fetchDeviceToken(onComplete: (deviceToken: String?) -> Unit) {
        val pushLogger = pushLogger
        pushLogger.logSink.info("Getting current device token from Firebase messaging on app launch", "Push")
        try {
            // Returning early here means Firebase is never touched on a device that fails the
            // check.
            if (!isPlayServicesAvailable()) {
                onComplete(null)
                return
            }
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                TokenCompleteListener(this, onComplete)
            )
        } catch (t: Throwable) {
            pushLogger.logSink.error("Failed to get device token with error: ${t.message}", "Push", t)
            onComplete(null)
        }
    }

    fun isPlayServicesAvailable(): Boolean {
        val pushLogger = pushLogger
        return try {
            val androidContext = context
            val responseCode = e_2.d.c(androidContext, f_2.a)
            // Only result code 0 counts as available. Any other code, for example 2, is logged
            // with its value and gives false.
            if (responseCode == 0) {
                pushLogger.logSink.info("Google Play Services is available for this device", "Push")
                true
            } else {
                pushLogger.logSink.info(
                    "Google Play Services is NOT available for this device with result: $responseCode",
                    "Push",
                )
                false
            }
        } catch (t: Throwable) {
            pushLogger.logSink.error(
                "Checking Google Play Service availability check failed with error: : ${t.message}",
                "Push",
                t,
            )
            false
        }
    }
}
