package app.panels

import kotlin.jvm.functions.Function1

/**
 * Content type lookup for the grid items: reads the item at the index
 * and reports no content type.
 */
class IndexProbe(private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * Always reports null, but an index out of range still throws on the read.
     */
    override fun invoke(index: Int): Nothing? {
        items[index]
        return null
    }
}
