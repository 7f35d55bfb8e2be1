/*
 * When the activity result is true, marks the integration as successful in the owner's view model
 * and shows a long permission_connected toast; false does nothing.
 */
package app.form.ui

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import co.selnenia.blisskeyboard.R

class ConnectionToastListener(
    private val owner: FormFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isConnected: Boolean) {
        if (isConnected) {
            owner.viewModel.onIntegrationSuccess()
            Toast.makeText(owner.requireContext(), R.string.permission_connected, Toast.LENGTH_LONG).show()
        }
    }
}
