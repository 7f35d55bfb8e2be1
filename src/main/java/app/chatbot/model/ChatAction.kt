package app.chatbot.model

/**
 * The simulator's Skip/Next button: hidden, Skip, or Next once the step is done.
 */
enum class ChatAction {
    HIDDEN,
    SKIP,
    NEXT,
}
