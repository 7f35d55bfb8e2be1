package app.monetization2

/**
 * All fields are nullable; an offer may lack id, tag and type.
 */
data class Offer(
    val id: String?,
    val tag: String?,
    val type: ComposableBridge?
)
