/*
 * Checks the sign-up fields in order (name, then e-mail, then password) and stops at the first
 * failure, putting the matching state into mutableUiState. Only when every check passes and the
 * sign-up feature flag is on does it show loading and launch account creation.
 */
package app.auth

import co.selnenia.blisskeyboard.R

import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.BoardsApp
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.util.FeatureFlags

/**
 * Validates the sign-up form (name, e-mail, password) and, when it is valid,
 * starts [createNewUser].
 */
internal suspend fun AuthViewModel.onSignUpClicked(name: String, email: String, password: String) {
    if (name.isEmpty()) {
        mutableUiState.update { PhoneVerificationUiState.EMPTY_NAME }
        return
    }
    // A name of one or two characters, such as "Al", is rejected.
    if (name.length < 3) {
        mutableUiState.update { PhoneVerificationUiState.INVALID_NAME }
        return
    }

    // VALIDATING is set only after both name checks pass.
    mutableUiState.value = PhoneVerificationUiState.VALIDATING

    if (validateEmail.validateEmail(email, false)) {
        // Length is the only password rule checked here, and six characters is the minimum.
        if (password.length >= 6) {
            events.value = AuthEvent.ShowLoading
            if (FeatureFlags.isSignUpEnabled()) {
                // Creation runs in viewModelScope, so this function returns before it finishes.
                viewModelScope.launch {
                    createNewUser(email, password, name)
                }
            } else {
                events.value = AuthEvent.ShowError(
                    BoardsApp.appContext.getString(R.string.error_sign_up_disabled),
                    AuthEvent.Finish,
                )
            }
        } else {
            mutableUiState.value = PhoneVerificationUiState.INVALID_PASSWORD
        }
    } else {
        mutableUiState.value = PhoneVerificationUiState.INVALID_EMAIL
    }
}
