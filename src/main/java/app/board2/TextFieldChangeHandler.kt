/*
 * Handles a text-field value change by notifying the callback, resetting the shared field value
 * and clearing the shared error flag.
 */
package app.board2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldChangeHandler(
    private val onValueChange: (String) -> Unit,
    private val text: String,
    private val textState: MutableState<TextFieldValue>,
    private val errorState: MutableState<Boolean>
): (String) -> Unit {
    override fun invoke(it: String) {
        onValueChange(it)

        // The field is set to the constructor's text, not the incoming value, with the cursor
        // collapsed at its end. For text "abc" the selection is 3..3.
        textState.value = TextFieldValue(text = text, selection = TextRange(text.length, text.length))

        // Cleared on every change.
        errorState.value = false
    }
}
