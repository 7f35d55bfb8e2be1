/*
 * Uses each message's id as its key and ignores the index.
 */
package app.chatbot

import app.chatbot.model.ChatMessage

class ItemKeySelector : (Int, ChatMessage) -> String {
    override fun invoke(index: Int, item: ChatMessage): String = item.id
}
