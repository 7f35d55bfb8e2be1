package app.chatbot.model

/**
 * The messaging apps that the chat bot's sheet has a support page for ([app.chatbot.MessengerTypeHandler]
 * opens the page of the one picked); analyticsName is the platform that the click reports.
 */
enum class GridAction(val analyticsName: String) {
    MicrosoftMessenger("microsoft_messenger"),
    IMessage("imessage"),
    GoogleMessages("google_messages"),
}
