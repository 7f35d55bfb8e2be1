package app.telrilix.ui

import app.sharing.NewMemberEmailData

internal class ConditionalSubmit(
    val state: AddMembersUiState,
    private val onEvent: (BoardAccessEvent) -> Unit,
    val emails: List<NewMemberEmailData>,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    /**
     * The check reads the state captured at construction. Whitespace-only input still counts as
     * typed.
     */
    override operator fun invoke() {
        // Invites only when there is typed input and the last validation did not fail
        if (state.currentInput.text.length > 0 && state.validationResult != ValidationResult.ValidationFailure) {
            (onEvent)((BoardAccessEvent.InviteEmailsEvent(emails)))
        } else {
            (onDismiss)()
        }
    }
}
