/*
 * For a read-only board, turns off writing, adding content and pasting in the UI state, and sets
 * copy visibility from the result of performAction(ActionSpec.CopyFromBoard).
 */
package app.garrinor

import app.effects.ClipboardActions
import app.quota.ActionSpec
import kotlinx.coroutines.flow.update

/**
 * Job for checking board permissions.
 */
class PermissionCheckJob(
    private val viewModel: CalvoRiaViewModel
) {
    suspend operator fun invoke() {
        val board = viewModel.board ?: return
        val boardOptions = board.boardOptions
        // A missing board, a board without options, or options that allow writing all leave the UI
        // state unchanged.
        if (boardOptions == null || boardOptions.writeAllowed) return

        // Read-only board - check clipboard permissions
        val clipboardEnabled = viewModel.performAction(ActionSpec.CopyFromBoard)
        viewModel.uiState.update {
            it.copy(
                canWrite = false,
                clipboard = ClipboardActions(
                    copyContentVisible = clipboardEnabled,
                    pasteContentVisible = false,
                    pasteHintVisible = false
                ),
                canAddContent = false
            )
        }
    }
}
