package app.form.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Passes the text and the selection start of a text field value to [callback].
 */
class IndexedCallback(
    private val callback: (String, Int) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Only the selection start is passed; the end of a range selection is dropped.
        callback(value.text, value.selection.start)
    }
}
