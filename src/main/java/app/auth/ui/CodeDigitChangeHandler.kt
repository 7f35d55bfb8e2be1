/*
 * Handles an edit in one of the six SMS code boxes. A value is accepted only if it is empty or a
 * single character that matches fragment.digitsRegex. The handler then moves focus forward or back
 * and writes the digit into a copy of the code. Only a code that differs from the one already in
 * the view model's state is stored, and a full code is submitted.
 */
package app.auth.ui

import kotlinx.coroutines.flow.update
import androidx.compose.ui.focus.FocusRequester
import timber.log.Timber

internal class CodeDigitChangeHandler(
    private val fragment: PhoneVerificationFragment,
    private val codeDigits: ArrayList<String>,
    private val index: Int,
    private val digitFields: Array<FocusRequester>
): (String) -> Unit {
    override fun invoke(digit: String) {
        // For example, a pasted "12" is ignored because its length is 2, while "" (deleting a
        // digit) is accepted.
        if (digit.length < 2 && (digit.isEmpty() || fragment.digitsRegex.matches(digit))) {
            // Editing a copy leaves codeDigits untouched, so the comparison with the state's
            // smsCode below can detect the change.
            val newDigits = ArrayList(codeDigits)
            fragment.viewModel.resetUiState()

            // The boxes are indexed 0 to 5. Typing "7" at index 2 focuses box 3, and clearing
            // index 0 keeps focus where it is.
            if (digit.isNotEmpty() && index < 5) {
                try {
                    digitFields[index + 1].requestFocus()
                } catch (e: Exception) {
                    // A focus failure is only logged, so the digit below is still stored.
                    Timber.e(e)
                }
            } else if (digit.isEmpty() && index > 0) {
                try {
                    digitFields[index - 1].requestFocus()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            newDigits[index] = digit
            if (newDigits != fragment.viewModel.uiStateFlow.value.smsCode) {
                fragment.viewModel.uiState.update { it.copy(smsCode = newDigits) }
                // The code is submitted only when all six entries are non-empty; joining
                // "1","2","3","4","5","6" gives "123456".
                if (newDigits.all { it.isNotEmpty() }) {
                    fragment.viewModel.submitVerificationCode(newDigits.joinToString(""), true)
                }
            }
        }
    }
}
