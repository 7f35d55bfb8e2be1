/*
 * Text-field change handler that stores the whole TextFieldValue, including selection, in shared
 * state and forwards only the plain text to the callback.
 */
package app.board2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(
    private val textState: MutableState<TextFieldValue>,
    private val onValueChange: (String) -> Unit
): (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // The state is updated first, so the field already holds the new value when the callback
        // runs.
        textState.value = it
        onValueChange(it.annotatedString.text)
    }

}
