package app.garrinor

import app.content.adapter.SelectionState
import app.effects.ContentMode
import board.editor.CalvoRiaUiState

/**
 * State update run when the clipboard bar is cancelled.
 * Resets each content item's selection state back to `NORMAL` (or
 * `GRAYED_OUT` on an inactive board), switches to the regular screen
 * mode, recomputes canSelectAll / canReorder / the menu items from
 * the view model's current state, and returns the new state.
 *
 * Captured refs: [viewModel].
 */
internal class SelectionCloseClickContinuation(
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        val content = state.content
        // Every item gets the same state: GRAYED_OUT on an inactive board, otherwise NORMAL.
        val resetItems = content.map { it.copy(state = if (!viewModel.isActivated()) SelectionState.GRAYED_OUT else SelectionState.NORMAL) }
        val screenMode = ContentMode.REGULAR
        // Both flags are evaluated for REGULAR, since this update switches the screen to that
        // mode.
        val canSelectAll = viewModel.canAddContent(screenMode)
        val canReorder = viewModel.canEditContent(screenMode)
        // Built from the view model's current content rather than resetItems.
        val actionMenuItems = viewModel.getTopBarMenuItems(viewModel.uiState.value.content, screenMode)
        val bottomSheetMenuItems = viewModel.buildBottomSheetMenuItems(viewModel.uiState.value.content)
        return state.copy(
            screenMode = screenMode,
            canSelectAll = canSelectAll,
            canReorder = canReorder,
            bottomSheetMenuItems = bottomSheetMenuItems,
            content = resetItems,
            actionMenuItems = actionMenuItems,
        )
    }
}
