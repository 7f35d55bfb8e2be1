/*
 * Takes the name returned by the add-name dialog and stores it on the fragment's message data. It
 * then logs the name, saves it for a signed-in user, shows it on the first button and queues a
 * deferred action 300 ms later.
 */
package app.postmessage

import android.os.Bundle
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent

class AddNameSavedListener(val fragment: PostMessageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val name = result.getString("NAME_BUNDLE_KEY")
        // A missing or empty name changes nothing, and no event is logged.
        if (name != null && name.length > 0) {
            fragment.run {
                // If postMessageData is null it stays null, but the remaining steps still run.
                postMessageData = postMessageData?.copy(senderName = name)
                viewModel.run {
                    val analyticsEvent = MappedEvent(
                        "app_popup_add_name_saved",
                        mapOf("name" to name)
                    )
                    AnalyticsHelper.logAnalyticsEvent(analyticsEvent, false)
                    // Only a signed-in user gets the name stored
                    if (firebaseAuth.currentUser?.uid != null) {
                        userRepository.setPhoneOffset(name, true)
                    }
                }
                binding!!.buttonOne.text = name
                draftState.postDelayed(DeferredAction(fragment, 0), 300)
            }
        }
    }
}
