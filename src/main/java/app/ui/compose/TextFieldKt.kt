/*
 * Provides two composable text fields built on BasicTextField, one editing a TextFieldValue and
 * one a plain String. Each resolves its text color, paints the theme background and bottom
 * indicator line through its modifier, and hands layout to the matching decorator class. The
 * field, the indicator line and the decorator share one interaction source, so a focus change
 * restyles all three together. The JvmName exposes these functions to Java as static methods of
 * TextFieldKt.
 */
@file:JvmName("TextFieldKt")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Filled text field over a [TextFieldValue] with configurable content padding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun TextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    visualTransform: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interaction: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape,
    textField: TextFieldColors,
    paddingStart: Dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp,
    paddingBottom: Dp = 0.dp
) {
    // An unspecified text color falls back to the color scheme's text color
    val textColor = textStyle.color.takeOrElse { textField.textColor(enabled).value }
    // The merged style sets only the color, and textColor equals textStyle.color whenever that is
    // specified. Only an unspecified color actually changes: a style with Color.Unspecified takes
    // textColor(enabled) from the colors.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // maxLines defaults to 1 for a single-line field and to Int.MAX_VALUE otherwise. The cursor
    // uses cursorColor with the error flag false, matching the decorator's isError = false. A new
    // decorator is made each time the decoration box runs. Its arguments are positional, so the
    // same-typed Dp paddings must follow its constructor order of value, start, top, end, bottom.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = with(TextFieldDefaults) {
            // The caller's modifier comes first, so its size and padding act outside the
            // background. background fills the shape with the enabled or disabled color.
            // indicatorLine draws the bottom line following focus on the shared interaction
            // source, with the error flag off. defaultMinSize applies the Material minimum width
            // and height only where incoming constraints leave them open.
            modifier
                .background(textField.backgroundColor(enabled).value, shape)
                .indicatorLine(enabled, false, interaction, textField)
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
        },
        enabled = enabled,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransform,
        interactionSource = interaction,
        cursorBrush = SolidColor(textField.cursorColor(false).value),
        decorationBox = { innerTextField ->
            FilledTextFieldDecorator(
                value,
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom,
                enabled,
                singleLine,
                visualTransform,
                interaction,
                textField
            )(innerTextField)
        }
    )
}

/**
 * Filled text field over a plain string with label, placeholder, trailing icon and configurable content padding.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun OutlinedTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransform: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interaction: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize),
    textField: TextFieldColors,
    paddingStart: Dp = 16.dp,
    paddingTop: Dp = 0.dp,
    paddingEnd: Dp = 16.dp,
    paddingBottom: Dp = 0.dp
) {
    // An unspecified text color falls back to the color scheme's text color
    val textColor = textStyle.color.takeOrElse { textField.textColor(enabled).value }
    // This uses the same color fallback as the TextFieldValue variant: the style changes only when
    // its color was unspecified.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // This variant edits a String, so callers receive only the new text and no selection. Its
    // default shape is the theme's small shape with the bottom corners squared. This decorator
    // takes the paddings first and the text fifth, the reverse of the filled one, so its
    // positional arguments follow its own order.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = with(TextFieldDefaults) {
            // This is the same chain as the TextFieldValue variant, so this field also paints a
            // filled background and a bottom indicator line.
            modifier
                .background(textField.backgroundColor(enabled).value, shape)
                .indicatorLine(enabled, false, interaction, textField)
                .defaultMinSize(minWidth = MinWidth, minHeight = MinHeight)
        },
        enabled = enabled,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransform,
        interactionSource = interaction,
        cursorBrush = SolidColor(textField.cursorColor(false).value),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDecorator(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom,
                text,
                enabled,
                singleLine,
                visualTransform,
                interaction,
                label,
                placeholder,
                trailingIcon,
                textField
            )(innerTextField)
        }
    )
}
