/*
 * Maps an index to the BoardInfoIdentity result for that item.
 */
package dorvotro

class MappedItemFunction(private val transform: BoardInfoIdentity, private val items: ArrayList<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int) = transform(items[index])
}
