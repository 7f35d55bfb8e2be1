/*
 * Draws a button as a Column with a clipped, animated background, a ripple click and one line of
 * text. The enabled flag maps to a ButtonState, and that state picks both the background and the
 * text color. ButtonStyle supplies the shape, the padding and the text style, with Medium as the
 * default.
 */
@file:JvmName("StyledButtonKt")

package app.ui.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import app.text.showText
import app.text2.buttonTag

@Composable
fun showStyledButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    style: ButtonStyle = ButtonStyle.Medium,
) {
    // Only the Idle and Disabled states are reachable from this function, chosen by enabled alone.
    val stateval = if (enabled) {
        ButtonState.Idle
    } else {
        ButtonState.Disabled
    }

    // The background fades between the state colors when enabled changes, instead of jumping at
    // once.
    val backgroundColor by animateColorAsState(
        targetValue = stateval.toBackgroundColor(),
        label = "PrimaryButtonBackground",
    )

    // The order matters here: clip comes before background and clickable so both the fill and the
    // ripple stay inside the shape, and padding comes last so the whole padded area shows the
    // background and takes taps. When enabled is false, the clickable ignores taps.
    Column(
        modifier = modifier.buttonTag(null)
            .clip(style.shape())
            .background(color = backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClickLabel = text,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = style.horizontalPadding(), vertical = style.verticalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text color comes from the same state as the background, so both change together.
        showText(text, Modifier, style.textStyle(), stateval.toContentColor())
    }
}
