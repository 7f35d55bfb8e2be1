package app.telrilix.ui

class ResultHandler(
    private val onSubmit: (String) -> Unit,
    val state: AddMembersUiState,
    private val onEvent: (BoardAccessEvent) -> Unit,
    val onComplete: () -> Unit
) : Function1<ValidationResult, Unit> {
    override operator fun invoke(result: ValidationResult) {
        // Only ValidationFailure is handled. Any other result does nothing.
        when (result) {
            is ValidationResult.ValidationFailure -> {
                // Hands over the typed text, clears the input and optionally finishes
                onSubmit(state.currentInput.text)
                onEvent(BoardAccessEvent.DismissEvent)
                // This reads the state captured at construction, not the state produced by
                // DismissEvent.
                if (state.shouldSubmitAfterValidation) {
                    onComplete()
                }
            }
        }
    }
}
