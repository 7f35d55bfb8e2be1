/*
 * Logs that the add-name dialog was dismissed, ignoring the request key and the result bundle.
 */
package app.postmessage

import android.os.Bundle

class AddNameDismissedListener(val fragment: PostMessageFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        PostMessageViewModel.logEvent("app_popup_add_name_dismissed")
    }
}
