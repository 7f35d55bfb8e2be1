/*
 * Supplies the decoration drawn around a TextFieldValue-based text field. It holds the field's
 * text, four content paddings, flags, visual transformation, interaction source and colors, and
 * keeps no state of its own. Invoking it with the inner text field from BasicTextField passes
 * everything to the Material decoration box, with no label, placeholder or icons and the error
 * state off.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp

/**
 * Decoration box of the [TextFieldValue]-based [TextField]; no label, placeholder or icons.
 */
internal class FilledTextFieldDecorator(
    private val value: TextFieldValue,
    private val paddingStart: Dp,
    private val paddingTop: Dp,
    private val paddingEnd: Dp,
    private val paddingBottom: Dp,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors
) {
    /**
     * Only value.text reaches the box, so selection and composition are ignored here. The box
     * reads that text together with the visual transformation to judge emptiness. The paddings
     * become PaddingValues in start, top, end, bottom order, so 16, 8, 16, 0 dp insets the inner
     * field 16 dp at each side and 8 dp from the top.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) = TextFieldDefaults.TextFieldDecorationBox(
        value = value.text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = null,
        leadingIcon = null,
        trailingIcon = null,
        colors = colors,
        contentPadding = PaddingValues(paddingStart, paddingTop, paddingEnd, paddingBottom)
    )
}
