@file:JvmName("ComposeValues")

package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Compose value classes as the project's Java files read, build and pass them: Java can't call
 * the mangled members that take or return them. Offsets and sizes cross packed as Compose packs
 * them: x (width) in the high 32 bits, y (height) in the low 32 bits.
 */

/**
 * The offset (boxed, as Java holds it: a parameter of the value class's own type would be
 * mangled) packed into one long: x's bits in the high 32, y's in the low 32.
 */
fun packedValue(offset: Any): Long =
    (offset as Offset).let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL) }

/** Padding of each side, in dp. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Performs the haptic feedback of the given type value. */
fun performHapticFeedback(feedback: HapticFeedback, type: Int) =
    feedback.performHapticFeedback(HapticFeedbackType(type))

/** The x of an Offset that reaches Java boxed, as a lambda's argument. */
fun offsetX(offset: Any): Float = (offset as Offset).x

/** The y of a packed Offset. */
fun offsetY(packed: Long): Float = Float.fromBits(packed.toInt())

/** The size of [coordinates], packed as IntSize packs it. */
fun sizeOf(coordinates: LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xFFFFFFFFL)

/** [LayoutCoordinates.localPositionOf] with packed offsets. */
fun localPositionOf(coordinates: LayoutCoordinates, source: LayoutCoordinates, relativeToSource: Long): Long =
    packedValue(coordinates.localPositionOf(source, Offset(Float.fromBits((relativeToSource shr 32).toInt()), offsetY(relativeToSource))))

/** The TextAlign of the given value (1 Left ... 6 End), boxed. */
fun textAlign(value: Int): Any = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** A packed TextUnit (type in the high 32 bits: 1 sp, 2 em; the float's bits in the low 32). */
private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * material3 Text as the lowered Java and Kotlin files call it: its arguments packed, with no font
 * style, family or decoration, then the composer, two changed words and the defaults word. A
 * defaults bit marks an argument as not given; the bits follow Text's own parameter order (color
 * 2, fontSize 3, fontWeight 5, letterSpacing 7, textAlign 9, lineHeight 10, overflow 11, softWrap
 * 12, maxLines 13, minLines 14, onTextLayout 15, style 16).
 */
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composableLambda(composer, -1497207734, true) @Composable {
        Text(
            text,
            modifier ?: Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight else null,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(9)) textAlign as TextAlign? else null,
            lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = if (given(15)) onTextLayout else null,
            style = if (given(16) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
        )
    }.invoke(composer, 0)
}

/** Black at the given alpha, packed as Color packs it (text of high and medium emphasis). */
fun blackWithAlpha(alpha: Float): Long = Color.Black.copy(alpha = alpha).value.toLong()

/**
 * material3 Text of an AnnotatedString, called the way [text] is: the defaults bits follow that
 * Text's parameter order (color 2, fontSize 3, letterSpacing 7, textAlign 9, lineHeight 10,
 * overflow 11, softWrap 12, maxLines 13, minLines 14, inlineContent 15, onTextLayout 16, style 17).
 */
fun annotatedText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Any?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    composableLambda(composer, -1497207733, true) @Composable {
        Text(
            text,
            modifier ?: Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
            letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(9)) textAlign as TextAlign? else null,
            lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            inlineContent = if (given(15) && inlineContent != null) inlineContent else mapOf(),
            onTextLayout = if (given(16) && onTextLayout != null) onTextLayout else { _ -> },
            style = if (given(17) && style != null) style else androidx.compose.material3.LocalTextStyle.current,
        )
    }.invoke(composer, 0)
}

/**
 * material3 Icon of a painter as lowered Java calls it: the composer, the changed word and the
 * defaults word follow (modifier 2, tint 3: a set bit marks the argument as not given).
 */
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    composableLambda(composer, -1497207732, true) @Composable {
        Icon(
            painter,
            contentDescription,
            if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
            if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }.invoke(composer, 0)
}

/** A SpanStyle of the given font weight alone (Java can't call SpanStyle's constructors). */
fun spanStyle(fontWeight: FontWeight?): SpanStyle = SpanStyle(fontWeight = fontWeight)
