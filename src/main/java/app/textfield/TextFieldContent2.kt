/*
 * Decorates a single-line field over a plain String. SearchFieldContent wraps label together with
 * the caller's inner field slot. SearchFieldTrailingIcon is built from the text, the change
 * callback, the FocusRequester and the focus state, and it fills the trailing slot.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

/**
 * textStyle holds the colors for the decoration box, and colors is the FocusRequester given to the
 * trailing icon.
 */
class TextFieldContent2(
    val text: String,
    val textStyle: TextFieldColors,
    val label: ComposableLambda,
    val onValueChange: Function1<String, Unit>,
    val colors: FocusRequester,
    val focusedState: State<Boolean>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        function2: Function2<Composer, Int, Unit>,
        composer: Composer,
        i: Int
    ) {
        // The caller's i is ignored and the body runs with 0. The remembered interaction source
        // keeps one instance across recompositions of this group instead of making a new one each
        // time.
        composableLambda(composer, 1806273540, true) @Composable {
        TextFieldDefaults.TextFieldDecorationBox(
            value = text,
            innerTextField = SearchFieldContent(label, function2),
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = remember { MutableInteractionSource() },
            trailingIcon = SearchFieldTrailingIcon(text, onValueChange, colors, focusedState),
            colors = textStyle,
            contentPadding = PaddingValues(0.dp)
        )
        }.invoke(composer, 0)
    }
}
