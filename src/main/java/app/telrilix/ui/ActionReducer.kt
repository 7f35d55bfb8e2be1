/*
 * Reducer for EmailChanged actions that copies the new text into currentInput and clears error;
 * any other action type fails the cast.
 */
package app.telrilix.ui

class ActionReducer(
    private val action: AddMembersAction
) : (AddMembersUiState) -> AddMembersUiState {
    override fun invoke(currentState: AddMembersUiState): AddMembersUiState {
        return currentState.copy(
            currentInput = (action as AddMembersAction.EmailChanged).value,
            error = null
        )
    }
}
