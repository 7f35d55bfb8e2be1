package app.profile

import android.net.Uri
import app.profile.state.ProfileUiState

/**
 * Updates the image URI string and revalidates the form with it.
 */
class SetImageUriUpdate(
    private val uri: Uri,
    private val viewModel: ProfileViewModel
) : (ProfileUiState) -> ProfileUiState {

    override fun invoke(state: ProfileUiState): ProfileUiState {
        // The new URI string goes straight into validation, since the state isFormValid reads
        // isn't updated yet.
        val uriString = uri.toString()
        return state.copy(
            image = uriString,
            isFormValid = viewModel.isFormValid(image = uriString))
    }
}
