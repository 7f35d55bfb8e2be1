/*
 * Dimension function that ignores the layout state and returns the fixed wrap spec.
 */
package app.flow

import sizing.DimensionSpec

object WrapDimensionFunction : (LayoutState) -> DimensionSpec {
	override fun invoke(slot: LayoutState): DimensionSpec {
		return DimensionSpec.fixedWrap()
	}
}
