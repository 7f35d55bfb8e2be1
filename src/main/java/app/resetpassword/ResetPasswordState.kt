package app.resetpassword

/**
 * The new-password form's progress: Idle shows the form, Submitting shows it with the
 * password-too-short error, Loading while the reset request runs, then Success or Failure.
 */
sealed interface ResetPasswordState {
    data object Idle : ResetPasswordState
    data object Submitting : ResetPasswordState
    data object Loading : ResetPasswordState
    data object Success : ResetPasswordState
    data object Failure : ResetPasswordState
}
