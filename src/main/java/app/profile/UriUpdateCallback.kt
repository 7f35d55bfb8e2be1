package app.profile

import android.net.Uri

/**
 * Stores the received URI as the profile image in the UI state.
 */
class UriUpdateCallback(
    private val viewModel: ProfileViewModel
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        // Goes through updateUiState, so the crop shape is recomputed too.
        viewModel.updateUiState(
            ImageUriUpdate(uri = uri))
    }
}
