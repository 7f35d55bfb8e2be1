/*
 * Measures a single child with the given constraints. Along the way, it reports a size to the
 * bridge's size resolver when both dimensions pass isValidDimension. The layout takes the child's
 * measured width and height and places the child through PlaceLambda.
 */
package imageloading

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import dimension.isValidDimension
import androidx.compose.ui.geometry.Size

class MeasurePolicy(private val composableBridge: ComposableBridge) :  (MeasureScope, Measurable, Constraints)-> MeasureResult{
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val value = constraints.value
        // Each dimension falls back to Integer.MIN_VALUE when its check on the packed constraints
        // value fails. setSize is called only when both results pass isValidDimension.
        val width = if (Constraints.d(value)) Constraints.h(
            value
        ) else Integer.MIN_VALUE
        val height = if (Constraints.c(value)) Constraints.g(
            value
        ) else Integer.MIN_VALUE
        val size = if (width.isValidDimension() &&
            height.isValidDimension())
            Size(width.toFloat(), height.toFloat()) else null
        size?.let {
            this.composableBridge
            .sizeResolver
            .setSize(it)
        }
        // The child is measured with the original constraints, not with the size reported above.
        val measure: Placeable = measurable.measure(constraints)
        return scope.layout(measure.width, measure.height, placementBlock = PlaceLambda(measure))
    }
}
