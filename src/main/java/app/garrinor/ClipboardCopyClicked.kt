/*
 * Handles a copy request for the current selection. When isPremiumAction reports true for
 * CopyFromBoard, only an upsell event is sent. Otherwise, if both a board and a folder are
 * present, a reducer is queued through updateUiState. That reducer switches from selection mode to
 * regular mode, reshades every item and rebuilds the FAB flag and both menus. It also raises a
 * one-time destination-picker effect in copy mode that carries a snapshot of the selected items.
 */
package app.garrinor

import app.monetization.UpsellSource
import app.quota.ActionSpec
import app.effects.BoardEffect
import app.effects.ContentMode
import dorvotro.DorvoTroBehaviour.FolderAction
import app.content.adapter.SelectionState
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.Board

internal class ClipboardCopyClicked(
    private val viewModel: CalvoRiaViewModel
) {
    suspend fun run() {
        val canCopy = viewModel.isPremiumAction(ActionSpec.CopyFromBoard)
        if (canCopy) {
            viewModel.sendEvent(UpsellSource.CopySelection)
            return
        }

        val board = viewModel.board ?: return
        // A missing board or folder ends the request silently, with no event and no state change.
        val destinationFolderId = viewModel.folder?.id ?: return

        viewModel.updateUiState(ClipboardCopyUpdate(viewModel, board, destinationFolderId))
    }

    private class ClipboardCopyUpdate(
        private val viewModel: CalvoRiaViewModel,
        private val board: Board,
        private val destinationFolderId: String
    ) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {

        /**
         * isActivated is called once per item, and both menus read viewModel.uiState.value.content
         * rather than the state argument.
         */
        override suspend operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
            state.copy(
                screenMode = ContentMode.REGULAR,
                content = state.content.map { content ->
                    content.copy(state = 
                        if (viewModel.isActivated()) SelectionState.NORMAL else SelectionState.GRAYED_OUT
                    )
                },
                showFab = viewModel.canAddContent(ContentMode.REGULAR),
                actionMenuItems = viewModel.getTopBarMenuItems(viewModel.uiState.value.content, ContentMode.REGULAR),
                bottomSheetMenuItems = viewModel.buildBottomSheetMenuItems(viewModel.uiState.value.content),
                oneTimeEvent = BoardEffect.GoToDestinationPicker(
                    boardUid = board.boardUid,
                    folderId = destinationFolderId,
                    items = ArrayList(viewModel.getSelectedItems()),
                    destinationMode = FolderAction.COPY_KEY,
                ),
            )
    }
}
