/*
 * Mirrors focus into errorState. When focus is lost, it passes onValid the value captured at
 * construction, trimmed, so "  abc " is reported as "abc".
 */
package app.form.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class TrimmedValueHandler(private val errorState: MutableState<Boolean>, private val onValid: (String) -> Unit, private val value: String) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        val isError = state.isFocused
        errorState.value = isError
        if (!state.isFocused) {
            val trimmedValue = value.trim()
            onValid(trimmedValue)
        }
    }
}
