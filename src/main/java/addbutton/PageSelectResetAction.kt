/*
 * Value-change handler that stores the new text and clears errorState, so any edit removes an
 * error set by a failed validation.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class PageSelectResetAction(
    val pageState: MutableState<TextFieldValue>,
    val errorState: MutableState<Boolean>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        pageState.value = value
        errorState.value = false
    }
}
