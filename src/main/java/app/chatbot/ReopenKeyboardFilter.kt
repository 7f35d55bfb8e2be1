/*
 * Returns true only for chat messages whose id equals the fixed "REOPEN_KEYBOARD" marker.
 */
package app.chatbot

import app.chatbot.model.ChatMessage

class ReopenKeyboardFilter : (ChatMessage) -> kotlin.Boolean {
    override fun invoke(message: ChatMessage): Boolean {
        return message.id == "REOPEN_KEYBOARD"
    }
}
