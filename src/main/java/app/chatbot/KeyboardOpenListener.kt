/*
 * Feeds scrollEvents into a KeyboardOpenCollector, debounced by one millisecond and with repeated
 * values dropped.
 */
package app.chatbot

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ChatBotViewModel.listenForKeyboardOpen() {
    scrollEvents.debounce(1)
        .distinctUntilChanged()
        .collect(KeyboardOpenCollector(this))
}
