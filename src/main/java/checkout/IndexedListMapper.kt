/*
 * Maps a list index to the tag of the item there; an index outside the list throws.
 */
package checkout

class IndexedListMapper(
    private val items: List<Any?>,
    private val getTag: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(inx: Int): Any? {
        val item = items[inx]
        return getTag(item)
    }
}
