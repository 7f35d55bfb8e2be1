package app.ui.loadinginput

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

internal class InputFieldDecoration(val value: TextFieldValue, val placeholder: String, val textStyle: TextStyle) {
    /** Placeholder decoration for a text input field. The placeholder text is shown while the
      * field is empty, followed by the field's own content.
      * @param innerTextField The text field content drawn after the placeholder.
      */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder appears only while the text is empty and disappears with the first
        // character.
        if (0 == value.text.length) {
            Text(
                text = placeholder,
                modifier = Modifier.padding(top = 2.dp),
                style = textStyle,
            )
        }
        // Always called, even when the text is empty, so the editable field stays in the layout
        // under the placeholder.
        innerTextField()
    }
}
