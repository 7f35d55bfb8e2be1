package app.panels

import kotlin.jvm.functions.Function1

/**
 * Resolves the key of the item at a given index by applying [mapper] to it.
 */
class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException before mapper runs.
     */
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
