/*
 * Turns each list of visible item info into a progress value from 0 to 1 and passes it to
 * onProgress.
 */
package app.panels

import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.CollectionsKt

class KeyGridScrollCollector(
    private val onProgress: (Float) -> Unit,
) : FlowCollector<List<H.l_2>> {
    override suspend fun emit(value: List<H.l_2>) {
        // An empty or null result ends the call without reporting anything.
        val last = CollectionsKt.L(value) as H.l_2? ?: return

        // Once the item looked at has an index above 0, progress is reported as 0.
        if (last.index > 0) {
            onProgress(0f)
        } else {
            // Low 32 bits of the packed values hold the vertical component
            val height = (last.a() and 0xffffffffL).toInt().toFloat()
            val offsetY = (last.e() and 0xffffffffL).toInt()
            // For example, a height of 100 and offsetY of -40 give 0.6; results are clamped to the
            // range 0 to 1.
            onProgress(((offsetY + height) / height).coerceIn(0f, 1f))
        }
    }
}
