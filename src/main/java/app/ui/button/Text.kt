/*
 * A tappable, centred text label in the button text style, cut off with an ellipsis once it passes
 * maxLines.
 */
package app.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import unnamed.Typography

/** A centred text label in [color] that runs [onClick] when tapped. */
@Composable
fun Text(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Any?,
) {
    // This resolves to the imported material Text, not this function. Whatever onClick returns is
    // dropped.
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        color = color,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        style = Typography.buttonText,
    )
}
