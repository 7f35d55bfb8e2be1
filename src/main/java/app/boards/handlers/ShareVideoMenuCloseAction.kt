package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState

internal class ShareVideoMenuCloseAction(
    private val viewModel: ModalBottomSheetState
) {
    /**
     * Same as ShareVideoMenuDismissAction: suspends until the sheet is hidden.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
