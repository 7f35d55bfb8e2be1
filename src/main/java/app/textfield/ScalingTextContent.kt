/*
 * Picks a font size at which a string fits its BoxWithConstraints, then draws it with Text. The
 * trial size sits in an ObjectRef handed to measureTextWidthCalculator, which is invoked again
 * after each change to get a new TextLayoutResult. A ratio loop and then a 2% shrink loop adjust
 * the size, both stopping once it drops below maxSize, and a given minSize caps the end result.
 */
package app.textfield

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda

/**
 * Looks for a font size at which [text] fits the available box, then draws the text with it.
 */
class ScalingTextContent(
    val minSize: TextUnit,
    val padding: Dp,
    val text: String,
    val color: Color,
    val background: TextUnit,
    val maxLines: TextAlign,
    val lineHeight: TextUnit,
    val minLines: TextOverflow,
    val lines: Int,
    val onTextLayout: Function1<TextLayoutResult, Unit>,
    val textStyle: TextStyle,
    val maxSize: TextUnit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, i: Int
    ) {
        composableLambda(composer, 1806273543, true) @Composable {
        val number = Ref.ObjectRef<TextUnit>()
        // An unspecified minSize starts the search at 100.sp, and a given one is the first size
        // tried.
        number.element = if (minSize.isUnspecified) 100.sp else minSize
        val textWidthCalculator =
            measureTextWidthCalculator(textStyle, color, number, background, maxLines, lineHeight, text, lines, boxWithConstraintsScope)
        var layoutResult = textWidthCalculator.invoke(composer, 0) as TextLayoutResult
        // Half the padding is cut from the usable width and is also the first loop's tolerance:
        // 16.dp of padding gives maxWidth minus 8.dp and accepts gaps of up to 8.dp.
        val halfPadding = padding / 2.0f
        val width = boxWithConstraintsScope.maxWidth - halfPadding
        val density = LocalDensity.current
        with(density) {
            // A given size that already fits without cut-off lines is used as it is.
            if (minSize.isUnspecified || width < layoutResult.b().toDp() || layoutResult.c()) {
                // Scale by the width ratio until the text fills the width within half the padding.
                while (number.element >= maxSize &&
                    abs((width - layoutResult.b().toDp()).toPx()).toDp() > halfPadding
                ) {
                    // With width at 200 px and b() at 400, the ratio is 0.5 and 100.sp becomes
                    // 50.sp, while a ratio above 1 makes the size grow.
                    val ratio = width.toPx() / layoutResult.b()
                    number.element = number.element * ratio
                    layoutResult = textWidthCalculator.invoke(composer, 0) as TextLayoutResult
                }
                // Then shrink in small steps while lines are cut off or the text is too tall.
                while (number.element >= maxSize && (layoutResult.c() ||
                    boxWithConstraintsScope.maxHeight < layoutResult.a().toDp())
                ) {
                    // Each step takes off 2%, so 50 sp goes to 49 sp and then 48.02 sp, until c()
                    // is false and a() fits maxHeight, or the size falls below maxSize.
                    number.element = number.element * 0.98f
                    layoutResult = textWidthCalculator.invoke(composer, 0) as TextLayoutResult
                }
            }
        }
        // The first loop can grow the size, so a given minSize caps it: with minSize 20.sp and a
        // ratio of 1.5, the 30.sp found is cut back to 20.sp.
        if (!minSize.isUnspecified) {
            if (number.element > minSize) {
                number.element = minSize
            }
        }
        // Fields reach Text by position in this call, not by matching name: background becomes
        // letterSpacing, maxLines becomes textAlign, minLines becomes overflow and lines becomes
        // maxLines.
        Text(
            text = text,
            color = color,
            fontSize = number.element,
            letterSpacing = background,
            textAlign = maxLines,
            lineHeight = lineHeight,
            overflow = minLines,
            maxLines = lines,
            onTextLayout = onTextLayout,
            style = textStyle
        )
        }.invoke(composer, 0)
    }
}
