/*
 * Reads the item at a boxed index, discards it and returns null.
 */
package app.boards.main

class ItemAccessNoOp(private val items: ArrayList<Any?>) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        val intIndex = (index as Number).toInt()
        items[intIndex]
        return null
    }
}
