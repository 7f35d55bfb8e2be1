/*
 * Receives a fragment result bundle and, when it carries a non-empty name, updates the account
 * screen. The new name is passed to the user repository, and a fresh ShowData state with that name
 * is published. The update happens only while the screen is showing data and a user is signed in.
 */
package ui.account

import android.os.Bundle

class ProfileNameUpdater(val owner: SettingsFragment) : (String, Bundle) -> Unit {
    override fun invoke(unused: String, bundle: Bundle) {
        val newName = bundle.getString("NAME_BUNDLE_KEY");
        // Both a missing key and an empty string leave the state unchanged.
        if (newName != null && newName.length > 0) {
            val viewModel = owner.viewModel
            val uiState = viewModel.uiState
            // In any state other than ShowData there is no data to copy, so the result is dropped.
            val state = uiState.value as? AccountDeleteState.ShowData ?: return
            val data = state.data
            val user = viewModel.firebaseAuth.currentUser ?: return
            if (user.uid != null) {
                viewModel.userRepository.setPhoneOffset(newName, true)
                // Every other value is copied from the current data, so only the name differs in
                // the published state.
                val updated = AccountViewData(data.email, newName, data.phoneNumber, data.brand, data.activationPlanStringResource, data.hasActivePlan, data.isBranoZo, data.uploadVideoAvailable, data.isMonetized, data.videoUploadsUsed, data.videoUploadsLimit, data.isCurrentPlanFromGooglePlay)
                uiState.value = AccountDeleteState.ShowData(updated)
            }
        }
    }
}
