/*
 * Unpacks a Compose TextFieldValue into its plain text and its selection start, which is the
 * cursor position, and forwards both to the callback.
 */
package checkout

import androidx.compose.ui.text.input.TextFieldValue

internal class PriceChangeCallback(
    private val callback: (String, Int) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(changedPrice: TextFieldValue) {
        val text = changedPrice.annotatedString.text
        val selectionStart = changedPrice.selection.start
        callback(text, selectionStart)
    }
}
