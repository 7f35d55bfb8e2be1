package app.profile

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

/**
 * Receives the cropped bitmap from the crop screen and persists it to
 * the cache directory, then updates the ViewModel's UI state.
 */
class CropResultHandler(
    private val fragment: ProfileItemFragment,
    private val loadingState: MutableState<Boolean>
) : (Bitmap) -> Unit {

    override fun invoke(cropped: Bitmap) {
        // Cleared first, so loading also ends when saving fails and the method returns early.
        loadingState.value = false
        val vm = fragment.viewModel
        // Set before saving, so it stays true even if the save throws.
        vm.imageChanged = true
        val uri =
            try {
                vm.saveBitmapToCache(cropped)
            } catch (e: Exception) {
                // Logged on both paths; on failure the UI state keeps its previous image.
                fragment.logRepositionDone(true)
                return
            }
        vm.updateUiState(SetImageUriUpdate(uri, vm))
        fragment.logRepositionDone(true)
    }
}
