/*
 * Maps a list index to a key by casting the item to ChatMessage, which throws for other types, and
 * passing index and item to the selector.
 */
package app.chatbot

import app.chatbot.model.ChatMessage

internal class IndexedItemMapper(
    private val keySelector: ItemKeySelector,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index] as ChatMessage
        return keySelector.invoke(index, element)
    }
}
