package app.auth

/**
 * The sign-up form's field state in AuthViewModel: which field failed the last check, or
 * VALIDATING while the checks that passed lead to the account request. Typing resets it to NONE.
 */
internal enum class PhoneVerificationUiState {
    NONE,
    VALIDATING,
    EMPTY_NAME,
    INVALID_NAME,
    INVALID_EMAIL,
    INVALID_PASSWORD,
}
