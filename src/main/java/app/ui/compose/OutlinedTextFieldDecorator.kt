/*
 * Supplies the decoration drawn around a string-based text field. It holds the text, four content
 * paddings, enabled and single-line flags, visual transformation, interaction source, optional
 * label, placeholder and trailing-icon slots, and colors. Invoking it with the inner text field
 * from BasicTextField lays all of them out with the Material decoration box. A leading icon is
 * never shown and the error state is always off.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * Decoration box of the string-based [OutlinedTextField]; no leading icon, never in error state.
 */
internal class OutlinedTextFieldDecorator(
    private val paddingStart: Dp,
    private val paddingTop: Dp,
    private val paddingEnd: Dp,
    private val paddingBottom: Dp,
    private val text: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val colors: TextFieldColors
) {
    /**
     * A null label, placeholder or trailing icon leaves that slot empty. The box places the label
     * and shows the placeholder from the text and from focus collected on the interaction source.
     * That source has to be the one given to BasicTextField for focus to reach the label. The
     * paddings map to PaddingValues in start, top, end, bottom order.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) = TextFieldDefaults.TextFieldDecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = label,
        placeholder = placeholder,
        leadingIcon = null,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = PaddingValues(paddingStart, paddingTop, paddingEnd, paddingBottom)
    )
}
