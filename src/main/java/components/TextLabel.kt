/*
 * Forwards to AutoSizeText and adds only a line-height override.
 */
package components

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.takeOrElse

/** A label that shrinks to fit, down to [minFontSize], set with the given [lineHeight]. */
@Composable
fun TextLabel(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = fontSize,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    // No maxFontSize is passed, so shrinking starts from fontSize, or from the style's size when
    // fontSize is unspecified. Because minFontSize defaults to fontSize, passing only fontSize
    // leaves no room to shrink.
    AutoSizeText(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        minFontSize = minFontSize,
        maxLines = maxLines,
        style = style.copy(lineHeight = lineHeight.takeOrElse { style.lineHeight }),
    )
}
