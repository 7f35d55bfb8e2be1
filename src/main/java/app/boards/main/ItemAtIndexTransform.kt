/*
 * Returns mapper's result for the item at a boxed index; an out-of-range index throws.
 */
package app.boards.main

class ItemAtIndexTransform(
    private val mapper: (Any?) -> Any?,
    private val items: ArrayList<Any?>
) : Function1<Any, Any?> {
    override fun invoke(index: Any): Any? {
        val i = (index as Number).toInt()
        val item = items[i]
        return mapper.invoke(item)
    }
}
