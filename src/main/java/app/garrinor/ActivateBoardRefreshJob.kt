package app.garrinor

import app.content.adapter.SelectionState
import app.effects.ContentMode
import app.quota.ActionSpec
import board.editor.CalvoRiaUiState

/**
 * Job for activating a board and refreshing the UI state.
 */
class ActivateBoardRefreshJob(
    private val viewModel: CalvoRiaViewModel
) {
    /**
     * Returns a copy in regular mode with every item's selection reset to normal. The passed state
     * itself is not modified.
     */
    suspend operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        // Step 1: Load board activation status
        val boardActivationStatus = viewModel.loadBoardActivationStatus()

        // Step 2: Check for unfilled parameters
        val unfilledParamsExist = viewModel.hasUnfilledParameters()

        // Step 3: Check whether content can be added in regular mode
        val canCreate = viewModel.isCreateAllowed(ContentMode.REGULAR)

        // Step 4: Rebuild UI state
        val items = state.content.map { it.copyWithState(SelectionState.NORMAL) }
        // The items and menu are rebuilt from the view model's current content, not from the
        // passed state.
        val uiItems = viewModel.buildUiItems(viewModel.uiState.value.content, ContentMode.REGULAR)
        val menuItems = viewModel.buildMenuItems(viewModel.uiState.value.content)
        // Edit permission is re-checked through the action on every refresh.
        val canEdit = viewModel.runAction(ActionSpec.EditContent)

        return state.copy(
            boardActivationStatus = boardActivationStatus,
            hasUnfilledParams = unfilledParamsExist,
            uiItems = uiItems,
            menuItems = menuItems,
            canEdit = canEdit,
            canAddContent = canCreate,
            content = items,
            screenMode = ContentMode.REGULAR
        )
    }
}
