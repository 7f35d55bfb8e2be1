package app.painter

import drawing.DrawScope2
import geometry.RectFactory
import geometry.SizeFactory
import geometry.SizeUtils
import graphics.FolderActionLambda
import androidx.compose.ui.graphics.Paint
import graphics.PaintFactory
import androidx.compose.ui.unit.LayoutDirection

/**
 * Base class for objects that draw their contents into a [DrawScope2] with a given
 * size, alpha and color filter.
 */
abstract class Painter {

    // Paint of the offscreen layer, created on first use
    var paint: Paint? = null

    // Whether the content is drawn through an offscreen layer carrying alpha and color filter
    var useLayer: Boolean = false

    var currentColorFilter: FolderActionLambda? = null

    var currentAlpha: Float = 1.0f

    var currentLayoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Intrinsic size of the [Painter].
     */
    abstract val intrinsicSize: Long

    /**
     * Passes alpha, color filter and layout direction on only when they differ from the last call,
     * then draws within the requested size.
     */
    fun DrawScope2.draw(
        size: Long,
        alpha: Float,
        colorFilter: FolderActionLambda?
    ) {
        if (currentAlpha != alpha) {
            // When the subclass does not take the alpha itself, it is applied through the layer
            // paint; an alpha of 1 needs no layer.
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    val layerPaint = paint ?: PaintFactory.create().also { paint = it }
                    layerPaint.alpha = alpha
                    useLayer = true
                }
            }
            // Recorded even when the subclass handled it, so a repeat call with the same alpha
            // skips this block.
            currentAlpha = alpha
        }
        if (currentColorFilter != colorFilter) {
            // When the subclass does not take the filter, it goes on the layer paint; a null
            // filter turns the layer off.
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    val layerPaint = paint ?: PaintFactory.create().also { paint = it }
                    layerPaint.colorFilter = colorFilter
                    useLayer = true
                }
            }
            currentColorFilter = colorFilter
        }
        val direction = layoutDirection
        if (currentLayoutDirection != direction) {
            onLayoutDirectionChanged(direction)
            currentLayoutDirection = direction
        }
        // The scope may be larger than the requested size. A 200 × 100 scope with a 150 × 80 size
        // insets 50 on the right and 20 at the bottom, so drawing stays in the top-left 150 × 80.
        val right = SizeUtils.width(this.size) - SizeUtils.width(size)
        val bottom = SizeUtils.height(this.size) - SizeUtils.height(size)
        drawContext.transform.inset(0.0f, 0.0f, right, bottom)
        try {
            // Zero alpha or an empty size draws nothing, but the state above is still updated.
            if (alpha > 0.0f && SizeUtils.width(size) > 0.0f && SizeUtils.height(size) > 0.0f) {
                if (useLayer) {
                    val layerRect = RectFactory.create(
                        0L,
                        SizeFactory.create(SizeUtils.width(size), SizeUtils.height(size))
                    )
                    val canvas = drawContext.canvas
                    val layerPaint = paint ?: PaintFactory.create().also { paint = it }
                    // restore in finally pairs with saveLayer, so the canvas save stack stays
                    // balanced if onDraw throws.
                    try {
                        canvas.saveLayer(layerRect, layerPaint)
                        onDraw()
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw()
                }
            }
        } finally {
            // Undoes the inset even on failure, so the caller's transform is left as it was.
            drawContext.transform.inset(-0.0f, -0.0f, -right, -bottom)
        }
    }

    /**
     * Paint the contents of this painter into the provided [DrawScope2].
     */
    abstract fun DrawScope2.onDraw()

    /**
     * Applies the alpha to the drawn contents of this Painter.
     * Returns true if the painter handles the alpha itself.
     */
    open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * Applies the color filter to the drawn contents of this Painter.
     * Returns true if the painter handles the color filter itself.
     */
    open fun applyColorFilter(colorFilter: FolderActionLambda?): Boolean = false

    /**
     * Indicate to the painter the [LayoutDirection] that exists in the layout associated
     * with it.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}
}
