/*
 * Shows a single line of centered text in the accent color and style, and the whole text works as
 * a button with no ripple on tap.
 */
@file:JvmName("LabelButtonKt")

package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import unnamed.AppColors
import unnamed.AppTextStyles

@Composable
fun showLabelButton(
    text: String,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val theme = AppColors

    Text(
        text = text,
        // Clickable without a ripple indication
        modifier = modifier.composed {
            // remember runs inside composed, so each text element keeps its own interaction source
            // across recompositions.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick() }
        },
        color = theme.accent,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = AppTextStyles.labelAccent,
    )
}
