/*
 * Maps a list index to the transform of the item there.
 */
package dorvotro

class IndexedItemFunction(private val items: ArrayList<Any?>, private val transform: Function1<Any?, Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = transform(items[index])
}
