/*
 * Holds two optional day counts as Doubles, each defaulting to null.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class BranoZo(
    val daysAvailable: Double? = null,
    val daysReceived: Double? = null
)
