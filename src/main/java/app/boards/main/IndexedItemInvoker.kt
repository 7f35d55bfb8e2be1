/*
 * Turns a boxed index into an Int, reads that item, and returns action called with both.
 */
package app.boards.main

class IndexedItemInvoker(
    private val action: (Int, Any?) -> Any,
    private val items: ArrayList<Any?>
) : Function1<Any, Any> {
    override fun invoke(index: Any): Any {
        val intIndex = (index as Number).toInt()
        val item = items[intIndex]
        return action.invoke(intIndex, item)
    }
}
