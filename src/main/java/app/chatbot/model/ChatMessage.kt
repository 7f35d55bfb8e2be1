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
) {
    /** The message or first button text, as ChatItemRenderer reads it. */
    val text: String? get() = text1

    /** The second button's text (USER_TWO_BUTTONS). */
    val hint: String? get() = text2

    /** What a tap on the (first) button reports: the message id. */
    val payload: String get() = id

    /** What a tap on the second button reports (I_SEE's counterpart is I_DONT_SEE). */
    val detail: String get() = if (id == "I_SEE") "I_DONT_SEE" else id

    /** The avatar's messages form a group; only the last of a group shows the avatar. */
    val isChained: Boolean get() = type.name.startsWith("AVATAR_") && type.ordinal >= ButtonType.AVATAR_TYPING_BUBBLE.ordinal

    /** The user's text bubble can be tapped to edit it. */
    val editable: Boolean get() = type == ButtonType.USER_TEXT_BUBBLE && id.endsWith("_EDITABLE")
}
