package app.chatbot

import messages.ChatMessage

/**
 * Matches only messages whose key is exactly REOPEN_KEYBOARD, compared case-sensitively.
 */
class ReopenKeyboardFilter : (ChatMessage) -> kotlin.Boolean {
    override fun invoke(message: ChatMessage): Boolean {
        return message.key == "REOPEN_KEYBOARD"
    }
}
