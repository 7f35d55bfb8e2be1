package app.telrilix.ui

import app.sharing.NewMemberEmailData

internal class ConditionalSubmit(
    val state: AddMembersUiState,
    private val onEvent: (AddMembersAction) -> Unit,
    val emails: List<NewMemberEmailData>,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    /**
     * The check reads the state captured at construction. Whitespace-only input still counts as
     * typed.
     */
    override operator fun invoke() {
        // Invites only when there is typed input that has not yet been found valid
        if (state.currentInput.text.length > 0 && state.validationResult != EmailValidationResult.ValidEmail.instance) {
            (onEvent)((AddMembersAction.ValidateAndSubmit(emails)))
        } else {
            (onDismiss)()
        }
    }
}
