/*
 * Passes only the text of each TextFieldValue change to onTextChange, dropping selection and
 * composition.
 */
package app.telrilix.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class TextForwarder(
    private val onTextChange: (String) -> Unit) : Function1<TextFieldValue, Unit> {
    override operator fun invoke(value: TextFieldValue) {
        val text = value.text
        onTextChange(text)
    }
}
