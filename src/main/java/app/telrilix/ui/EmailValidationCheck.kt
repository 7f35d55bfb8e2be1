package app.telrilix.ui

import app.profile.ClearStateAction
import app.profile.ResetUiStateAction
import app.sharing.NewMemberEmailData
import kotlin.coroutines.cancellation.CancellationException

suspend fun BoardAccessViewModel.checkEmailValidation(
    existingMembers: List<NewMemberEmailData>,
    email: String,
    allowValidation: Boolean
) {
    emitState(WithEmailValidity(allowValidation))

    try {
        when {
            // An email that is already among the co-editors skips the remote check.
            existingMembers.any { it.email == email } -> {
                emitState(ClearErrorAction())
            }

            // Reached only for emails that are not already among the co-editors.
            validateEmail.validateEmail(email, true) -> {
                emitState(ResetUiStateAction(1))
            }

            else -> {
                emitState(ClearStateAction(1))
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the remote check becomes an error state instead of propagating.
        emitState(SetErrorMessageAction())
    }
}

/** Applies one of the untyped state reducers to the add-members state. */
@Suppress("UNCHECKED_CAST")
private fun BoardAccessViewModel.emitState(reducer: Function1<*, *>) {
    updateState { (reducer as (Any?) -> Any?)(it) as AddMembersUiState }
}
