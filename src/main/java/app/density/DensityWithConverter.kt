/*
 * Implements Density so that sp values pass through the given converter's packed form in both
 * directions, and the fontScale field plays no part in those conversions.
 */
package app.density

import ui.ColorUtils
import fontscale.UnitConverter

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter
) : Density {
    override fun toSp(value: Float): TextUnit = ColorUtils.createTextUnit(converter.convertToPacked(value), TextUnitType.Sp)
    /**
     * Only Sp units are accepted; any other unit type throws IllegalStateException rather than
     * converting.
     */
    override fun TextUnit.toPx(): Float = if(type == TextUnitType.Sp) converter.convertFromPacked(value) else throw IllegalStateException("Only Sp can convert to Px")
}
