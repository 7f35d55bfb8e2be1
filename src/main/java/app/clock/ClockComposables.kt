/*
 * Renders a time value as hours, minutes and seconds in a rounded row: zero-padded numbers with
 * drawn colons between them. ClockDisplay uses a fixed compact style. ClockSection takes colors
 * and a text style, and switches its spacing on enabled. Both split the value with timeParts and
 * use TwoDigitText and ColonSeparator for the pieces.
 */
package app.clock

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.time.timeParts
import unnamed.ColorTokens
import unnamed.Typography

/**
 * Compact variant with fixed tokens, 6 dp on each side of every digit pair, 1 dp dots and no
 * padding inside the row.
 */
@Composable
internal fun ClockDisplay(
    value: Int,
    modifier: Modifier,
) {
    val parts = value.timeParts()
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 30.dp)
            .background(
                ColorTokens.compactBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TwoDigitText(parts.hours, Typography.compactDigits, 6.dp)
        // A bare Modifier gives the canvas no size, so the colon adds no width and its dots are
        // drawn around the point where it sits in the row.
        ColonSeparator(Modifier, 1.dp, ColorTokens.compactSeparator)
        TwoDigitText(parts.minutes, Typography.compactDigits, 6.dp)
        ColonSeparator(Modifier, 1.dp, ColorTokens.compactSeparator)
        TwoDigitText(parts.seconds, Typography.compactDigits, 6.dp)
    }
}

@Composable
@JvmName("ClockSection")
internal fun ClockSection(
    enabled: Boolean,
    value: Int,
    modifier: Modifier,
    background: Color = ColorTokens.sectionBackground,
    textStyle: TextStyle = Typography.sectionDigits,
    colonColor: Color = ColorTokens.sectionSeparator,
) {
    val parts = value.timeParts()
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 38.dp)
            .background(
                color = background,
                shape = RoundedCornerShape(13.dp),
            )
            .padding(
                horizontal = 12.dp.takeIf { enabled } ?: 5.dp,
                vertical = 3.5.dp.takeIf { enabled } ?: 2.3.dp,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passed as size, which TwoDigitText uses as horizontal padding, not as a font size: 10 dp
        // on each side of a pair when enabled, 4 dp otherwise.
        val fontSize: Dp = 10.dp.takeIf { enabled } ?: 4.dp
        val fontBoxSize: Dp = 34.dp
        // The canvas has no content size, so this padding sets the colon's width: 16 dp when
        // enabled, 8 dp otherwise, with the dots centered in it.
        val colonSeparatorModifier: Modifier = 8.dp.takeIf { enabled }
            ?.let { halfStartEnd -> Modifier.padding(horizontal = halfStartEnd) }
            ?: Modifier.padding(horizontal = 4.dp)
        TwoDigitText(
            value = parts.hours,
            modifier = Modifier.defaultMinSize(fontBoxSize, fontBoxSize),
            textStyle = textStyle,
            size = fontSize
        )
        // A radius of 1.4 dp puts the dot centers 3.36 dp above and below the row's vertical
        // center.
        ColonSeparator(colonSeparatorModifier, 1.4.dp, colonColor)
        TwoDigitText(
            value = parts.minutes,
            modifier = Modifier.defaultMinSize(fontBoxSize, fontBoxSize),
            textStyle = textStyle,
            size = fontSize
        )
        ColonSeparator(colonSeparatorModifier, 1.4.dp, colonColor)
        TwoDigitText(
            value = parts.seconds,
            modifier = Modifier.defaultMinSize(fontBoxSize, fontBoxSize),
            textStyle = textStyle,
            size = fontSize
        )
    }
}

/**
 * Shows value with at least two digits: 7 becomes 07, while 123 stays 123, because %02d only pads
 * and never truncates.
 */
@Composable
@JvmName("TwoDigitText")
internal fun TwoDigitText(
    value: Int,
    textStyle: TextStyle,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // The Text overrides TopStart with its own align(Center), so the digits stay centered when a
    // caller's minimum size makes the box larger.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "%02d".format(value),
            modifier = Modifier
                .padding(horizontal = size)
                .padding(bottom = 1.dp)
                .align(Alignment.Center),
            fontWeight = FontWeight.SemiBold,
            style = textStyle
        )
    }
}

@Composable
@JvmName("ColonSeparator")
internal fun ColonSeparator(
    modifier: Modifier,
    size: Dp,
    color: Color,
) {
    // Keyed on size and color, so a recomposition with the same values reuses one draw object
    // instead of creating a new one.
    val canvasDraw = remember(size, color) { ColonCanvasDraw(size, color) }
    Canvas(modifier = modifier, onDraw = canvasDraw)
}
