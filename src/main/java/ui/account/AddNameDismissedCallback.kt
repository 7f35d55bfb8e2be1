/*
 * Acts as a fragment result listener that shows the add-name-dismissed toast whenever its result
 * arrives, ignoring the key and bundle.
 */
package ui.account

import android.os.Bundle

class AddNameDismissedCallback(private val fragment: SettingsFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        AccountViewModel.showToast("app_popup_add_name_dismissed")
    }
}
