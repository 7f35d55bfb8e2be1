/*
 * Ten seconds after each invoke, moves stored board topic subscriptions to a new name format,
 * first for the non-silent list and then for the silent one. Each list is emptied afterwards, so
 * later runs find nothing to move. An exception in the first pass skips the second and is only
 * logged.
 */
package fcm

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import prefs.PrefsRepository
import util.cleanTopicName

class SwitchTopicsFormatOnceUseCase(
    private val prefsRepository: PrefsRepository,
    private val applicationScope: CoroutineScope
) {

    operator fun invoke() {
        applicationScope.launch {
            delay(10000)
            try {
                switchTopicsFormat(isSilent = false)
                switchTopicsFormat(isSilent = true)
            } catch (e: Exception) {
                Logger.Crashlytics.tag("SwitchTopicsFormatUseCase")
                Logger.Crashlytics.error(e, "Error switching topics format")
            }
        }
    }

    // Moves every stored board from its old topic name to the new one, then clears the stored list.
    private fun switchTopicsFormat(isSilent: Boolean) {
        prefsRepository.getBoardsFcmSubscription(isSilent)?.forEach {
            // Only entries split by '-' into exactly two parts give a name: the second part minus
            // its first character, cleaned with "S-silent".
            val oldTopicName = it.split("-")
                .takeIf { it.size == 2 }?.get(1)?.drop(1)?.cleanTopicName("S-silent")

            if (oldTopicName != null) {
                Logger.Crashlytics.tag("topics")
                Logger.Crashlytics.log("SwitchTopicsFormatUseCase - Unsubscribing to topic = $oldTopicName")
                Firebase.messaging.unsubscribeFromTopic(oldTopicName)
            }
            // The new name is that same part without cleaning; for "a-xyz" it is "yz".
            val newTopicName = it.split("-")
                .takeIf { it.size == 2 }?.get(1)?.drop(1)

            if (newTopicName != null) {
                Logger.Crashlytics.tag("topics")
                Logger.Crashlytics.log("SwitchTopicsFormatUseCase - Subscribing to topic = $newTopicName")
                Firebase.messaging.subscribeToTopic(newTopicName)
            }
        }
        // A null list and entries that gave no name are dropped here. The topic calls are not
        // awaited, so their outcome does not affect this step.
        prefsRepository.saveBoardsFcmSubscription(emptyList(), isSilent)
    }

}
