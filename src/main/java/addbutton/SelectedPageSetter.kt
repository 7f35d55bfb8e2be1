/*
 * Value-change handler that only stores the new text in selectedState. Unlike
 * PageSelectResetAction, it leaves every error flag as it is.
 */
package addbutton

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class SelectedPageSetter(val selectedState: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        selectedState.value = value
    }
}
