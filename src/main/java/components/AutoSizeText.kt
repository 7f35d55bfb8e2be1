/*
 * Fits text by laying it out again and again. Each layout that overflows lowers the font by 10%,
 * which triggers another layout, until the text fits or the next step would drop below
 * minFontSize. Drawing is held back until that loop settles, so the intermediate sizes never flash
 * on screen.
 */
package components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that starts at [maxFontSize] (or [fontSize], or the style's size) and shrinks step by step,
 * down to [minFontSize], until it fits its width in [maxLines] lines.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = 8.sp,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // The starting size is picked in order: maxFontSize, then fontSize, then the style's size,
    // then 14sp.
    val startSize = when {
        maxFontSize.isSpecified -> maxFontSize
        fontSize.isSpecified -> fontSize
        style.fontSize.isSpecified -> style.fontSize
        else -> 14.sp
    }
    // Keyed on text and startSize, so a new string or starting size restarts shrinking from the
    // top instead of keeping an older, smaller size.
    var size by remember(text, startSize) { mutableStateOf(startSize) }
    var ready by remember(text, startSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        fontSize = size,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        softWrap = maxLines > 1,
        style = style,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && size.value * 0.9f >= minFontSize.value) {
                // Example: from 20sp with a minimum of 8sp, overflowing layouts step through 20,
                // 18, 16.2, 14.58 and so on. At about 8.61sp the next step (7.75) is under 8, so
                // the loop stops and the text shows with an ellipsis.
                size = (size.value * 0.9f).sp
            } else {
                // This branch is also reached when the text fits. The flag stays true until text
                // or startSize changes.
                ready = true
            }
        },
    )
}
