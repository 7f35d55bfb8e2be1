/*
 * Works like TextFieldContent2 but over a TextFieldValue, so selection and composition travel with
 * the text. The box shows value.text, ComposableSlotWrapperCopy wraps label and the inner slot,
 * and TextFieldStateful gets the full value and its callback.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda

/**
 * enabledState reaches only the trailing icon. The box itself is always enabled and single line,
 * with no visual transformation and zero padding.
 */
class TextFieldValueContent(
    val value: TextFieldValue,
    val textStyle: TextFieldColors,
    val label: ComposableLambda,
    val onValueChange: Function1<TextFieldValue, Unit>,
    val colors: FocusRequester,
    val enabledState: State<Boolean>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        function2: Function2<Composer, Int, Unit>,
        composer: Composer,
        i: Int
    ) {
        // The body runs under its own composableLambda key, different from the other decorations
        // here, and the incoming i is unused, with 0 passed on instead.
        composableLambda(composer, 1806273542, true) @Composable {
        TextFieldDefaults.TextFieldDecorationBox(
            value = value.text,
            innerTextField = ComposableSlotWrapperCopy(label, function2),
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            trailingIcon = TextFieldStateful(value, onValueChange, colors, enabledState),
            colors = textStyle,
            contentPadding = PaddingValues(0.dp)
        )
        }.invoke(composer, 0)
    }
}
