package app.profile

import app.telrilix.ui.AddMembersUiState
import app.telrilix.ui.EmailValidationResult
import app.profile.state.ProfileUiAction
import app.profile.state.ProfileUiState

/**
 * kind 0: sets [ProfileUiState.action] to [ProfileUiAction.Idle].
 * Any other kind: marks the email of an [AddMembersUiState] as valid and clears its error.
 */
class ResetUiStateAction(
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Every kind other than 0, such as 1 or -1, takes the add-members branch.
     */
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            // The argument must match the kind; a null or mismatched argument makes the cast
            // throw.
            0 -> (p0 as ProfileUiState).copy(action = ProfileUiAction.Idle)
            else ->
                (p0 as AddMembersUiState).copy(
                    validationResult = EmailValidationResult.ValidEmail.instance,
                    error = null,
                    isValidating = false)
        }
}
