package app.garrinor

import app.content.adapter.SelectionState
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.repository.user.model.copyActionBlocked

/**
 * State update run by CalvoRiaViewModel.onSelectAllClick.
 * Re-emits each content item with a new [SelectionState] (`SELECTED`,
 * `GRAYED_OUT` or `SELECTION_ACTIVE` depending on what's selectable), then
 * rebuilds the UI items, menu items and copy status from the new list and
 * returns the new [CalvoRiaUiState].
 *
 * Folders are selectable when the user may copy them; otherwise only owners
 * or editors whose board check passes may select them.
 *
 * Captured refs: [viewModel], [selectionActive].
 */
internal class SelectAllClickContinuation(
    private val viewModel: CalvoRiaViewModel,
    private val selectionActive: Boolean,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        // Branch order matters: a folder is selectable whenever a non-null user may copy, before
        // the owner, editor or board checks are reached.
        val selectedItems = state.content.map { item ->
            // Items whose upload is still running or has failed cannot be selected
            val disabledStatus = listOf("fileUploadRunning", "fileUploadFailed")
            val newState = when {
                item.folderItem.type == ContentType.FOLDER &&
                    viewModel.user.let { user -> user != null && !user.copyActionBlocked() } ->
                    if (selectionActive) SelectionState.SELECTION_ACTIVE else SelectionState.SELECTED
                item.folderItem.type == ContentType.FOLDER && !viewModel.isOwner() && !viewModel.isEditor() ->
                    SelectionState.GRAYED_OUT
                item.folderItem.type == ContentType.FOLDER && !viewModel.activateBoard().isActive ->
                    SelectionState.GRAYED_OUT
                // Folders that pass the role and board checks, and every non-folder item, are
                // selectable unless their status is upload running or failed.
                !disabledStatus.contains(item.folderItem.status) ->
                    if (selectionActive) SelectionState.SELECTION_ACTIVE else SelectionState.SELECTED
                else -> SelectionState.GRAYED_OUT
            }
            item.copyWithState(newState)
        }
        // UI items and menu items are built from the new list, not from state.content, so they
        // show the new selection states.
        val uiItems = viewModel.buildUiItems(selectedItems, null)
        val menuItems = viewModel.buildMenuItems(selectedItems)
        val contentCopyStatus = viewModel.copyMoveDelete()
        return state.copy(
            uiItems = uiItems,
            menuItems = menuItems,
            content = selectedItems,
            contentCopyStatus = contentCopyStatus,
        )
    }
}
