/*
 * Dimension function that ignores the layout state and returns a new spec holding the spread
 * value, marked as suggested.
 */
package app.flow

import sizing.DimensionSpec

object SpreadDimensionFunction : (LayoutState) -> DimensionSpec {
	override fun invoke(slot: LayoutState): DimensionSpec {
		val measureResult = DimensionSpec()
		measureResult.value = DimensionSpec.SPREAD_DIMENSION
		measureResult.isSuggested = true
		return measureResult
	}
}
