package app.garrinor

import app.content.adapter.SelectionState
import app.effects.ContentMode
import board.editor.CalvoRiaUiState

/**
 * State update run by CalvoRiaViewModel.onSelectionCloseClick.
 * Resets each content item's selection state back to `NORMAL` (or
 * `GRAYED_OUT` when editing isn't allowed), switches to the regular screen
 * mode, recomputes canSelectAll / selectionActive / menuItems / uiItems from
 * the view model's current state, and returns the new state.
 *
 * Captured refs: [viewModel].
 */
internal class SelectionCloseClickContinuation(
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        val content = state.content
        // Every item gets the same state: GRAYED_OUT when the view model forbids editing,
        // otherwise NORMAL.
        val resetItems = content.map { it.copyWithState(if (!viewModel.canEdit()) SelectionState.GRAYED_OUT else SelectionState.NORMAL) }
        val screenMode = ContentMode.REGULAR
        // Both flags are evaluated for REGULAR, since this update switches the screen to that
        // mode.
        val canSelectAll = viewModel.isCreateAllowed(screenMode)
        val uiPageEnabled = viewModel.isAddEnabled(screenMode)
        // Built from the view model's current content rather than resetItems.
        val uiItems = viewModel.buildUiItems(viewModel.uiState.value.content, screenMode)
        val menuItems = viewModel.buildMenuItems(viewModel.uiState.value.content)
        return state.copy(
            screenMode = screenMode,
            canSelectAll = canSelectAll,
            selectionActive = uiPageEnabled,
            menuItems = menuItems,
            content = resetItems,
            uiItems = uiItems,
        )
    }
}
