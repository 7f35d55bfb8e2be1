package app.profile

import app.telrilix.ui.AddMembersUiState
import app.profile.state.ProfileUiState

/**
 * kind 0: clears [ProfileUiState.action].
 * Any other kind: clears the validation result of an [AddMembersUiState],
 * sets its error message resource and resets [AddMembersUiState.isValidating].
 */
class ClearStateAction(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? =
        when (kind) {
            // Sets the action to null rather than Idle; a non-ProfileUiState argument makes the
            // cast throw.
            0 -> (p0 as ProfileUiState).copy(action = null)
            else ->
                (p0 as AddMembersUiState).copy(
                    validationResult = null,
                    error = 2131951845,
                    isValidating = false)
        }
}
