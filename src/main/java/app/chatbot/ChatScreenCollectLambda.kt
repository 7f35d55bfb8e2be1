package app.chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chatbot.model.ChatMessage
import app.chatbot.model.ChatUiEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester

internal suspend fun ChatScreenCollectLambda(
    fragment: SimulatorFragment,
    listState: LazyListState,
    messages: SnapshotStateList<ChatMessage>,
    backCallback: FocusRequester,
    actionCallback: SoftwareKeyboardController?,
) {
    // Runs until the calling coroutine is cancelled, handling each event in arrival order.
    fragment.viewModel.uiEvents.collect { event: ChatUiEvent ->
        when (event) {
            ChatUiEvent.ScrollToBottom ->
                try {
                    // With no messages the index is -1. Any exception from the scroll is
                    // swallowed, so collection keeps running.
                    listState.scrollToItem(messages.size - 1)
                } catch (e: Exception) {
                }
            ChatUiEvent.CloseChatScreen -> {
                // backCallback runs first. actionCallback is optional and skipped when null.
                backCallback.b()
                actionCallback?.a()
            }
            ChatUiEvent.DismissParent ->
                actionCallback?.b()
            ChatUiEvent.OpenNetworkOverlay ->
                fragment.rootRouter.showMessage(
                    "https://support.keyboard.example/hc/en-us/articles/switch-keyboard-android",
                    true,
                )
            ChatUiEvent.RefreshContent ->
                fragment.rootRouter.refreshContent()
            ChatUiEvent.ClearSelection ->
                fragment.router.clearSelection()
        }
    }
}
