/*
 * Carries X and Y offsets and a zoom as nullable doubles, each null by default.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NICoverTransform(
    val offsetX: Double ? = null,
    val offsetY: Double? = null,
    val zoom: Double? = null
)
