package dorvotro

/**
 * Returns null for every valid index. Indexes outside the list throw.
 */
class ListItemGetter(val list: List<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Reads the item so an out-of-range index still fails; no content type is given.
        list[index]
        return null
    }
}
