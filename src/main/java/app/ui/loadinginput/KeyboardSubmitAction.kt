/*
 * Keyboard action callback that passes the field's current text to onSubmit, but skips the call
 * when the text is empty.
 */
package app.ui.loadinginput

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.TextFieldValue

internal class KeyboardSubmitAction(
    val textFieldValue: TextFieldValue,
    val onSubmit: (String) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (0 < textFieldValue.text.length) onSubmit(textFieldValue.text)
    }
}
