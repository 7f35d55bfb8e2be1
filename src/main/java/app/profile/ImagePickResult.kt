package app.profile

import androidx.compose.runtime.MutableState
import android.net.Uri
import app.profile.state.ProfileUiState

/**
 * Handles a picked image URI. When the URI is not null:
 * - Sets [ProfileViewModel.imageChanged] to `true`.
 * - Stores the URI in the UI state via [ImageUriUpdater] and revalidates the form.
 * - Sets [pickerVisible] to `true`.
 */
class ImagePickResult(
    private val viewModelHolder: ProfileItemFragment,
    private val pickerVisible: MutableState<Boolean>
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // A null URI changes nothing: no flag, no state update, and picker visibility stays as it
        // was.
        uri?.let { selectedUri ->
            val vm = viewModelHolder.viewModel
            vm.imageChanged = true
            // Kind 0 makes ImageUriUpdater a state updater, so this cast holds; it writes
            // pickedUri, not image.
            @Suppress("UNCHECKED_CAST")
            vm.updateUiState(ImageUriUpdater(kind = 0, uri = selectedUri, viewModel = vm) as (ProfileUiState) -> ProfileUiState)
            pickerVisible.value = true
        }
    }
}
