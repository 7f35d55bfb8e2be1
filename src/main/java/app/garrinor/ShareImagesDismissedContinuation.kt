package app.garrinor

import app.effects.ShareMultipleImagesState
import board.editor.CalvoRiaUiState

/**
 * State update run when the share-images bottom sheet closes (DispatchAction kind 3) or one of
 * its options is picked (CalvoRiaViewModel.shareSelectedImages, onSaveToDeviceClick).
 *
 * Hides the share-images bottom sheet and stores the save-to-device state
 * obtained from the view model.
 *
 * Captured refs: [viewModel].
 */
internal class ShareImagesDismissedContinuation(
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        // Dismissing only hides the sheet; the save-to-device state is recomputed from the view
        // model instead of kept from the old state.
        val saveToDeviceState = viewModel.getDownloadState()
        return state.copy(
            shareMultipleImagesState = ShareMultipleImagesState(
                showBottomSheet = false,
                saveToDeviceState = saveToDeviceState
            )
        )
    }
}
