/*
 * Forwards each text field edit as its plain text plus selection start, dropping text styling and
 * the selection end.
 */
package checkout

import androidx.compose.ui.text.input.TextFieldValue

internal class PriceUpdateCallback(
    private val callback: (String, Int) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        val text = value.annotatedString.text
        val selectionStart = value.selection.start
        callback(text, selectionStart)
    }
}
