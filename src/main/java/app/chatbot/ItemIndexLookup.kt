/*
 * Reads the item at the index, which throws when out of range, and always returns null.
 */
package app.chatbot

internal class ItemIndexLookup(
    private val items: List<*>,
) : (Int) -> String? {
    override fun invoke(index: Int): String? {
        items[index]
        return null
    }
}
