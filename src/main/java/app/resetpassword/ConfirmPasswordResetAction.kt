/*
 * Submits a password reset using the code from the fragment's arguments and the typed password. It
 * moves the view model's UI state to Loading before the request, or to Submitting when the
 * password is too short.
 */
package app.resetpassword

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class ConfirmPasswordResetAction(
    private val fragment: ResetPasswordFragment,
    private val passwordState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Without arguments or that key, the click does nothing.
        fragment.arguments?.getString("args_oob_code_key")?.let { oobCode ->
            val viewModel = fragment.viewModel
            val newPassword = passwordState.value
            val uiStateFlow = viewModel.uiState

            // For example, "abc12" has length 5, so the state becomes Submitting.
            if (newPassword.length >= 6) { // Shorter passwords are rejected without a reset request
                uiStateFlow.update {
                    ResetPasswordUiState(ResetPasswordState.Loading)
                }
                // AuthResultListener receives the request's outcome.
                viewModel.auth.confirmPasswordReset(oobCode, newPassword).addOnCompleteListener(
                    AuthResultListener(viewModel)
                )
            } else {
                uiStateFlow.update {
                    ResetPasswordUiState(ResetPasswordState.Submitting)
                }
            }
        }
    }
}
