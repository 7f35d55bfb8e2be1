package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState

internal class ShareVideoMenuOpenAction(
    private val viewModel: ModalBottomSheetState
) {
    /**
     * Hides the sheet, like the dismiss and close actions; suspends until hidden.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
