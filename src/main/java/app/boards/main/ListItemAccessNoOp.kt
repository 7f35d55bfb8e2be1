/*
 * Reads a list element at a boxed index, then returns null.
 */
package app.boards.main

class ListItemAccessNoOp(private val items: List<Any?>) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        val intIndex = (index as Number).toInt()
        items[intIndex]
        return null
    }
}
