/*
 * Holds a function that computes a dimension spec from a layout state.
 */
package app.flow

import sizing.DimensionSpec

class DimensionConfig(
	val baseDimension: (LayoutState) -> DimensionSpec
)
