package app.telrilix.ui

class ResultHandler(
    private val onSubmit: (String) -> Unit,
    val state: AddMembersUiState,
    private val onEvent: (AddMembersAction) -> Unit,
    val onComplete: () -> Unit
) : Function1<EmailValidationResult, Unit> {
    override operator fun invoke(result: EmailValidationResult) {
        // Only ValidEmail is handled. Any other result does nothing.
        when (result) {
            is EmailValidationResult.ValidEmail -> {
                // Hands over the typed text, clears the input and optionally finishes
                onSubmit(state.currentInput.text)
                onEvent(AddMembersAction.ClearInput)
                // This reads the state captured at construction, not the state produced by
                // DismissEvent.
                if (state.shouldSubmitAfterValidation) {
                    onComplete()
                }
            }
        }
    }
}
