/*
 * Wraps the reset screen's single state, starting at Idle; @Immutable lets Compose skip comparing
 * it deeply.
 */
package app.resetpassword

import androidx.compose.runtime.Immutable

@Immutable
data class ResetPasswordUiState(
    val state: ResetPasswordState = ResetPasswordState.Idle
)
