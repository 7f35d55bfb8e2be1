/*
 * Adds only what the scroller reports as consumed for each delta, not the requested delta, into
 * offset.
 */
package lanrevan

internal class ScrollOffsetTracker(
    val index: Int,
    val scroller: ScrollSource,
) {
    var offset: Float = 0f

    suspend fun accumulate(delta: Float) {
        val consumed = scroller.invoke(delta)
        offset += consumed
    }
}
