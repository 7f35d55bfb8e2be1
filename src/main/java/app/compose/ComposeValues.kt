@file:JvmName("ComposeValues")

package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp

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
