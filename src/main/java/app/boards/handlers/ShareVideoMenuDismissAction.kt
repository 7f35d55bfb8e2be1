package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState

internal class ShareVideoMenuDismissAction(
    private val viewModel: ModalBottomSheetState
) {
    /**
     * Suspends until the hide animation finishes; cancelling the caller interrupts it.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
