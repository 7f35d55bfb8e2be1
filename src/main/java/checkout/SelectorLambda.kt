/*
 * Mode 0 casts its argument to String and returns Unit; any other mode returns a Sequence's
 * iterator.
 */
package checkout

import kotlin.sequences.Sequence

class SelectorLambda(val mode: Int) : (Any) -> Any {
    override fun invoke(p: Any): Any = when (mode) {
        0 -> {
            p as String
            Unit
        }
        else -> (p as Sequence<*>).iterator()
    }
}
