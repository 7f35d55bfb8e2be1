/*
 * Turns a boxed index into an Int, reads that item, and returns action applied to it.
 */
package app.boards.main

class ItemAtIndexInvoker(
    private val items: ArrayList<Any?>,
    private val action: (Any?) -> Any?
) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        val i = (index as Number).toInt()
        val item = items[i]
        return action.invoke(item)
    }
}
