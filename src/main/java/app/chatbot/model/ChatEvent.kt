package app.chatbot.model

/**
 * One-off requests from ChatBotViewModel to the simulator screen.
 */
enum class ChatEvent {
    SCROLL_TO_BOTTOM,
    SHOW_KEYBOARD,
    HIDE_KEYBOARD,
    SWITCH_TO_OTHER_KEYBOARD,
    OPEN_SUPPORT,
    GOTO_MAIN_SCREEN,
}
