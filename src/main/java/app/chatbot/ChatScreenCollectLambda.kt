/*
 * Collects the view model's uiEvents and turns each ChatEvent into a list scroll, a focus or
 * keyboard change, or a router call. It suspends while collecting, so the caller's coroutine stays
 * busy for as long as events keep coming.
 */
package app.chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chatbot.model.ChatMessage
import app.chatbot.model.ChatEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

internal suspend fun ChatScreenCollectLambda(
    fragment: SimulatorFragment,
    listState: LazyListState,
    messages: SnapshotStateList<ChatMessage>,
    backCallback: FocusRequester,
    actionCallback: SoftwareKeyboardController?,
) {
    fragment.viewModel.uiEvents.collect { event: ChatEvent ->
        when (event) {
            ChatEvent.SCROLL_TO_BOTTOM ->
                try {
                    // An empty list gives index -1, and any exception thrown by the scroll is
                    // swallowed.
                    listState.scrollToItem(messages.size - 1)
                } catch (e: Exception) {
                }
            // Focus is requested first so the keyboard opens for a focused field. A null
            // controller makes both keyboard events do nothing.
            ChatEvent.SHOW_KEYBOARD -> {
                backCallback.requestFocus()
                actionCallback?.show()
            }
            ChatEvent.HIDE_KEYBOARD ->
                actionCallback?.hide()
            // Passes a fixed help address string with the flag true.
            ChatEvent.SWITCH_TO_OTHER_KEYBOARD ->
                fragment.rootRouter.showMessage(
                    "https://support.keyboard.example/hc/en-us/articles/switch-keyboard-android",
                    true,
                )
            ChatEvent.GOTO_MAIN_SCREEN ->
                fragment.rootRouter.refreshContent()
            ChatEvent.OPEN_SUPPORT ->
                fragment.router.clearSelection()
        }
    }
}
