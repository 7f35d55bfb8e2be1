@file:JvmName("ComposeGeometry")

package app.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/*
 * Compose geometry for the Java files: Offset and IntSize are value classes, so their getters and
 * the LayoutCoordinates members that take or return them have mangled JVM names Java can't call.
 * Values cross as Compose packs them: x (width) in the high 32 bits, y (height) in the low 32 bits.
 */

/** The y of a packed Offset. */
fun offsetY(packed: Long): Float = Float.fromBits(packed.toInt())

/** The size of [coordinates], packed as IntSize packs it. */
fun sizeOf(coordinates: LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xFFFFFFFFL)

/** [LayoutCoordinates.localPositionOf] with packed offsets. */
fun localPositionOf(coordinates: LayoutCoordinates, source: LayoutCoordinates, relativeToSource: Long): Long {
    val position = coordinates.localPositionOf(
        source,
        Offset(Float.fromBits((relativeToSource shr 32).toInt()), Float.fromBits(relativeToSource.toInt()))
    )
    return (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The x of an Offset that reaches Java boxed, as a lambda's argument. */
fun offsetX(offset: Any): Float = (offset as Offset).x
