/*
 * Filters edits to the phone number field, keeping only digit strings shorter than 20 characters.
 */
package app.auth.ui

import androidx.compose.runtime.MutableState

internal class PhoneNumberChangeHandler(
    private val fragment: PhoneVerificationFragment,
    private val phoneNumberState: MutableState<String>
): (String) -> Unit {
    override fun invoke(newValue: String) {
        fragment.viewModel.resetUiState()
        if (newValue.isEmpty() || fragment.digitsRegex.matches(newValue)) {
            // A 20-character or longer value is dropped, so the field keeps its previous text.
            if (newValue.length < 20) {
                phoneNumberState.value = newValue
            }
        }
    }
}
