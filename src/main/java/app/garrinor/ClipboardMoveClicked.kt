/*
 * Reducer applied after a move request that turns selection mode back into regular mode. Each item
 * is shaded by isActionAllowed(ViewContent), and the FAB flag and both menus are rebuilt. A
 * one-time effect then opens the destination picker in move mode for the given board and folder.
 */
package app.garrinor

import app.effects.BoardEffect
import app.effects.ContentMode
import dorvotro.DorvoTroBehaviour.FolderAction
import app.content.adapter.SelectionState
import app.quota.ActionSpec
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.Board

internal class ClipboardMoveClicked(
    private val viewModel: CalvoRiaViewModel,
    private val board: Board,
    private val destinationFolderId: String,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {

    /**
     * The selected items are copied into a new ArrayList, so the effect keeps the selection as it
     * stood at this point. Both menus read viewModel.uiState.value.content, not the state
     * argument.
     */
    override suspend operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(
            screenMode = ContentMode.REGULAR,
            content = state.content.map {
                // isActionAllowed runs once per item, so three items mean three calls, and items may
                // end up with different states.
                it.copy(state = 
                    if (viewModel.isActionAllowed(ActionSpec.ViewContent)) SelectionState.NORMAL
                    else SelectionState.GRAYED_OUT
                )
            },
            showFab = viewModel.canAddContent(ContentMode.REGULAR),
            actionMenuItems = viewModel.getTopBarMenuItems(viewModel.uiState.value.content, ContentMode.REGULAR),
            bottomSheetMenuItems = viewModel.buildBottomSheetMenuItems(viewModel.uiState.value.content),
            oneTimeEvent = BoardEffect.GoToDestinationPicker(
                boardUid = board.boardUid,
                folderId = destinationFolderId,
                items = ArrayList(viewModel.getSelectedItems()),
                destinationMode = FolderAction.MOVE_KEY
            ),
        )
}
