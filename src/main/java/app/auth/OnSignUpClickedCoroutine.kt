package app.auth

import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.BoardsApp
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Validates the sign-up form (name, e-mail, password) and, when it is valid,
 * starts [createNewUser].
 */
internal suspend fun SignUpViewModel.onSignUpClicked(name: String, email: String, password: String) {
    // An empty name is reported separately. Otherwise 1–2 characters are invalid, e.g. "Al" fails
    // and "Ann" passes.
    if (name.isEmpty()) {
        uiState.update { PhoneVerificationUiState.EMPTY_NAME }
        return
    }
    if (name.length < 3) {
        uiState.update { PhoneVerificationUiState.INVALID_NAME }
        return
    }

    // Any failed check below replaces this state.
    uiState.value = PhoneVerificationUiState.VALIDATING

    if (validateEmail(email, false)) {
        if (password.length >= 6) {
            events.value = ShowLoading
            // With the flag off, an error is shown and no account is created.
            if (FeatureFlags.isSignUpEnabled()) {
                viewModelScope.launch {
                    createNewUser(email, password, name)
                }
            } else {
                events.value = ShowError(
                    BoardsApp.getAppContext().getString(R.string.error_sign_up_disabled),
                    Events.Finish,
                )
            }
        } else {
            uiState.value = PhoneVerificationUiState.INVALID_PASSWORD
        }
    } else {
        uiState.value = PhoneVerificationUiState.INVALID_EMAIL
    }
}
