/*
 * Draws an image region that starts at offset zero and has the given source size, scaled to the
 * draw scope's size. The source size is a Long with the width in the high 32 bits and the height
 * in the low 32. applyAlpha and applyColorFilter store their values and return true, so the base
 * Painter needs no offscreen layer for them, and onDraw passes both straight to drawImage.
 */
package app.painter

import drawing.DrawScope2
import geometry.SizeUtils
import graphics.ChatbotBottomSheet
import graphics.FolderActionLambda
import unit.IntOffsetUtils
import unit.IntSizeUtils

/**
 * A [Painter] that draws an image in the provided bounds.
 *
 * @param srcSize Source size, by default the whole image
 */
class BitmapPainter(
    val image: ChatbotBottomSheet,
    val srcSize: Long
) : Painter() {

    /**
     * Uses the full image bounds as the source size.
     */
    constructor(image: ChatbotBottomSheet) : this(image, dimens.IntSizeUtils.pack(image.width, image.height))

    var colorFilter: FolderActionLambda? = null

    // Low filter quality by default
    var filterQuality: Int = 1

    val checkedSize: Long

    var alpha: Float

    init {
        // Source size must be non-negative and lie within the image
        val srcWidth = (srcSize shr 32).toInt()
        val srcHeight = (srcSize and 0xffffffffL).toInt()
        if (!(srcWidth >= 0 && srcHeight >= 0 &&
                    srcWidth <= image.width && srcHeight <= image.height)
        ) {
            // A negative size, or one wider or taller than the image, fails construction here.
            throw IllegalArgumentException("Failed requirement.")
        }
        checkedSize = srcSize
        alpha = 1f
    }

    /**
     * Returning true tells Painter.draw that alpha is handled here, so it makes no layer paint for
     * it.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: FolderActionLambda?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is BitmapPainter) {
            false
        } else if (!image.equals(other.image)) {
            false
        } else if (!IntOffsetUtils.isEqual(0L, 0L)) {
            // The source offset is always zero
            false
        } else if (!IntSizeUtils.isEqual(srcSize, other.srcSize)) {
            false
        } else {
            // Alpha and colorFilter take no part in equals or hashCode, so painters that differ
            // only in them are equal.
            filterQuality == other.filterQuality
        }
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + 0L.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override val intrinsicSize: Long
        get() = dimens.IntSizeUtils.toSize(checkedSize)

    override fun DrawScope2.onDraw() {
        // The destination size is the scope's size rounded to whole pixels, so 99.6 by 40.2
        // becomes 100 by 40.
        drawImage(
            image,
            0L,
            srcSize,
            dstSize = dimens.IntSizeUtils.pack(
                Math.round(SizeUtils.width(size)),
                Math.round(SizeUtils.height(size))
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return ("BitmapPainter(image=$image" +
                ", srcOffset=${IntOffsetUtils.format(0L)}" +
                ", srcSize=${IntSizeUtils.format(srcSize)}" +
                ", filterQuality=" +
                when (filterQuality) {
                    // Filter quality values 0 to 3 are printed by name, and any other value prints
                    // as Unknown.
                    0 -> "None"
                    1 -> "Low"
                    2 -> "Medium"
                    3 -> "High"
                    else -> "Unknown"
                } +
                ')')
    }
}
