package app.profile

import android.net.Uri
import app.profile.state.ProfileUiState

/**
 * Stores the picked image URI in [ProfileUiState.image].
 */
class ImageUriUpdate(
    private val uri: Uri
) : (ProfileUiState) -> ProfileUiState {

    /**
     * Unlike SetImageUriUpdate, this leaves isFormValid unchanged.
     */
    override fun invoke(state: ProfileUiState): ProfileUiState =
        state.copy(image = uri.toString())
}
