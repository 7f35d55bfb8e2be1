/*
 * Deletes the Firebase Messaging token until one deletion succeeds. A stored preference flag stops
 * later invokes, and only the success listener sets it, so failed attempts are logged and tried
 * again on the next invoke.
 */
package fcm

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import prefs.PrefsRepository
import javax.inject.Provider

class ResetFcmTokenOnceUseCase(
    private val prefsRepository: PrefsRepository,
    val firebaseMessaging: Provider<FirebaseMessaging>,
    private val applicationScope: CoroutineScope
) {

    operator fun invoke() {
        // Done once: the flag is stored when a deletion succeeds.
        if (prefsRepository.isResetFcmToken()) return
        // The work runs in the application scope after a 10000 ms delay, so invoke returns at
        // once.
        applicationScope.launch {
            delay(10000)
            try {
                firebaseMessaging.get().deleteToken()
                    .addOnSuccessListener {
                        prefsRepository.setResetFcmToken()
                    }
                    .addOnFailureListener {
                        Logger.Crashlytics.tag("ResetFcmTokenOnce")
                        Logger.Crashlytics.error(it, "Error resetting FCM token")

                    }
            } catch (e: Exception) {
                Logger.Crashlytics.tag("ResetFcmTokenOnce")
                Logger.Crashlytics.error(e, "Error resetting FCM token")
            }
        }
    }
}
