/*
 * Maps a list index to the non-null tag of the item there, used as the row key.
 */
package checkout

class IndexedProductMapper(
    private val getTag: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return getTag.invoke(item)
    }
}
