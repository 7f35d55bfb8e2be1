/*
 * Wraps a string text field in a rounded 8.dp border that follows focus: the accent colour and
 * focusedBorderWidth while focused, the disabled colour and unfocusedBorderWidth otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.AppColors

/**
 * A string text field drawn inside a rounded border that is focusedBorderWidth wide while the field
 * has focus and unfocusedBorderWidth otherwise.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
    colors: TextFieldColors,
    focusedBorderWidth: Dp,
    unfocusedBorderWidth: Dp
) {
    // Remembered so the same interaction source, and its focus state, survive recomposition.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // One shape for both the border and the field, so their corners line up.
    val shape = RoundedCornerShape(8.dp)
    // The interaction source is handed to the field so that the focus it reports there switches
    // the border.
    OutlinedTextField(
        text = value,
        onValueChange = onValueChange,
        modifier = modifier.border(
            width = if (focused) focusedBorderWidth else unfocusedBorderWidth,
            color = if (focused) AppColors.accent else AppColors.disabled,
            shape = shape
        ),
        placeholder = placeholder,
        singleLine = singleLine,
        interaction = interaction,
        shape = shape,
        textField = colors
    )
}
