/*
 * Emits ChatEvent.OPEN_SUPPORT into viewModel.uiEvents each time run is called.
 */
package app.chatbot

import app.chatbot.model.ChatEvent

class GoToSupportPressedTask(
    private val viewModel: ChatBotViewModel
) {
    suspend fun run() {
        viewModel.uiEvents.emit(ChatEvent.OPEN_SUPPORT)
    }
}
