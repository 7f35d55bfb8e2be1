package app.ui.loadinginput

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * One-line text input with a placeholder (label) while empty, a limit of maxLength characters
 * (MaxLengthFilter drops a longer edit whole), and a small spinner at its end while isLoading.
 * The keyboard's action submits the non-empty text through onSubmit; a given focusRequester is
 * attached to the field.
 */
@Composable
fun LoadingInputField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    label: String,
    maxLength: Int,
    isLoading: Boolean,
    singleLine: Boolean,
    textStyle: TextStyle,
    placeholderStyle: TextStyle,
    imeAction: ImeAction,
    focusRequester: FocusRequester?,
    onValueChange: (TextFieldValue) -> Unit,
    onSubmit: (String) -> Unit,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        BasicTextField(
            value = value,
            onValueChange = MaxLengthFilter(maxLength, onValueChange),
            modifier = Modifier
                .weight(1f)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            textStyle = textStyle,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(onAny = KeyboardSubmitAction(value, onSubmit)),
            decorationBox = { innerTextField -> InputFieldDecoration(value, label, placeholderStyle)(innerTextField) },
        )
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        }
    }
}
