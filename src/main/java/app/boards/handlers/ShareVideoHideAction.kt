package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState

internal class ShareVideoHideAction(
    private val viewModel: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet's hide animation completes or is cancelled.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
