package app.chatbot.model

/**
 * One message of the simulator's chat. A button's id is what a tap reports to
 * ChatBotViewModel.onButtonPress; text1 is the message or button text, text2 the second button's.
 */
data class ChatMessage(
    val id: String,
    @JvmField
    val type: ButtonType,
    val text1: String? = null,
    val text2: String? = null,
)
