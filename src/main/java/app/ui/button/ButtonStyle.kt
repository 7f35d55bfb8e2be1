/*
 * Maps a button's size to its shape, padding and label style, and its state to background and
 * content colours. Small uses the SECOND label style; Medium and Large share FIRST and differ only
 * in corner radius and padding.
 */
package app.ui.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.HashMapFactory
import unnamed.ColorTokens

/** Size of a showStyledButton: its corner shape, inner padding and label style. */
enum class ButtonStyle(
    private val cornerRadius: Dp,
    private val paddingHorizontal: Dp,
    private val paddingVertical: Dp,
    private val labelStyle: HashMapFactory,
) {
    Small(8.dp, 12.dp, 8.dp, HashMapFactory.SECOND),
    Medium(12.dp, 20.dp, 14.dp, HashMapFactory.FIRST),
    Large(16.dp, 24.dp, 18.dp, HashMapFactory.FIRST);

    /**
     * A new shape is built on each call.
     */
    fun shape(): Shape = RoundedCornerShape(cornerRadius)
    fun horizontalPadding(): Dp = paddingHorizontal
    fun verticalPadding(): Dp = paddingVertical
    fun textStyle(): HashMapFactory = labelStyle
}

/** State of a showStyledButton: Idle while enabled, Disabled otherwise. */
enum class ButtonState { Idle, Disabled }

fun ButtonState.toBackgroundColor(): Color = when (this) {
    ButtonState.Idle -> ColorTokens.buttonBackground
    ButtonState.Disabled -> ColorTokens.disabled
}

fun ButtonState.toContentColor(): Color = when (this) {
    ButtonState.Idle -> ColorTokens.buttonContent
    // A fixed colour here, not a ColorTokens value like the other three.
    ButtonState.Disabled -> Color(0xFFEDEBEC)
}
