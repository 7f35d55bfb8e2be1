/*
 * Decorates a text field built on a TextFieldValue. Invoked with the inner field slot, it places
 * that slot in the Material decoration box with caller-given padding, flags and colors, and puts a
 * TextFieldStatefulFocused in the trailing slot.
 */
package app.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda

/**
 * Holds every input as a field, so one instance can be passed wherever a function taking the inner
 * field slot is expected. textStyle goes to the box colors and colors goes to the trailing icon.
 */
class DecoratedTextFieldContent(
    val value: TextFieldValue,
    val paddingStart: Dp,
    val paddingTop: Dp,
    val paddingEnd: Dp,
    val paddingBottom: Dp,
    val enabled: Boolean,
    val readOnly: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val textStyle: TextFieldColors,
    val onValueChange: Function1<TextFieldValue, Unit>,
    val colors: FocusRequester,
    val focusedState: State<Boolean>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * function2 is the inner field slot. The i argument is never read, and the body is run with 0.
     */
    override fun invoke(
        function2: Function2<Composer, Int, Unit>,
        composer: Composer,
        i: Int
    ) {
        composableLambda(composer, 1806273541, true) @Composable {
        // The box gets no label, placeholder, leading icon or error state, and its padding is
        // built from the four fields in start, top, end, bottom order.
        TextFieldDefaults.TextFieldDecorationBox(
            value = value.annotatedString.text,
            innerTextField = function2,
            enabled = enabled,
            singleLine = readOnly,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            label = null,
            placeholder = null,
            leadingIcon = null,
            trailingIcon = TextFieldStatefulFocused(value, onValueChange, colors, focusedState),
            colors = textStyle,
            contentPadding = PaddingValues(paddingStart, paddingTop, paddingEnd, paddingBottom)
        )
        }.invoke(composer, 0)
    }
}
