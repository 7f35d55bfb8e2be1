package app.chatbot.model

/**
 * Fixed ids of the user's bubbles that answer a question, so they can be found again.
 */
enum class ChatTrigger {
    I_SEE_EDITABLE,
}
