/*
 * Sends every keyEvents value to a KeyboardSwitchCollector while collection runs.
 */
package app.chatbot

suspend fun ChatBotViewModel.listenForKeyboardSwitches() {
    keyEvents.collect(KeyboardSwitchCollector(this))
}
