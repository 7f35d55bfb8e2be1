/*
 * Renders the message preview from the view model's UI state. When a message is present, it logs a
 * screen-view analytics event and, if the message is unread, tracks it as seen and marks it read
 * in the background. With no message it shows a ClickableBox. When the state says the message was
 * not found, it logs an event with the message id and backend environment, then shows a prompt
 * through the fragment's router.
 */
package messages.preview

import analytics.event.AppScreenViewEvent
import analytics.event.LogoutEvent
import analytics2.AnalyticsHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import app.map.putIfNotBlank
import app.message.coroutines.MarkMessagesReadCoroutine
import app.message.coroutines.MessageBaseViewModel
import app.preview.ClickableBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import co.selnenia.blisskeyboard.R

@Composable
fun MessagePreviewComposable(fragment: MessagePreviewFragment) {

    val viewModel = fragment.previewViewModel
    val uiState by viewModel.uiState.collectAsState()
    val message = uiState.message

    if (message != null) {
        // Keyed on the message, so the analytics and read marking run again only when a different
        // message value arrives, not on every recomposition.
        LaunchedEffect(message) {

            val messageId = message!!.messageId
            // For owner 7 and board 3 this gives "7-3", the same as the boardId built below.
            val boardUId = "${message!!.boardOwnerId}-${message!!.boardId}"

            // The event carries the attachment count and each attachment's type name in attachment
            // order.
            AnalyticsHelper.logAnalyticsEvent(
                AppScreenViewEvent(
                    messageId,
                    boardUId,
                    message!!.isRead,
                    message!!.attachments.size,
                    ArrayList(message!!.attachments.map { folderItem -> folderItem.type.typeName })
                ),
                false
            )

            // Only unread messages are tracked as seen and sent to MarkMessagesReadCoroutine. A
            // message that is already read only gets the analytics event.
            if (!message!!.isRead) {
                MessageBaseViewModel.trackMessageSeen(message!!, false)

                val boardId = "${message!!.boardOwnerId}-${message!!.boardId}"
                val messageIds = listOf(messageId)
                // Launching in viewModelScope rather than in the effect's scope keeps marking read
                // alive if the composable leaves composition or the message key changes.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    MarkMessagesReadCoroutine(viewModel, boardId, messageIds)
                }
            }
        }

        Surface(modifier = Modifier.fillMaxSize()) {
            fragment.MessagePreview(message, uiState.isFeedEnabled)
        }

    } else {
        ClickableBox()
    }

    // This check runs inside an effect, so it runs once each time the flag becomes set.
    if (uiState.isMessageNotFound) {
        LaunchedEffect(Unit) {
            // Reads the id from the fragment arguments, which yields null when there are no
            // arguments or no such key.
            val messageId = fragment.arguments?.getString("updateMessageKey")
            // the reported environment is the current backend environment
            val environment = fragment.connectivityMonitor.getCurrentBackendEnvironment().name.lowercase()
            AnalyticsHelper.logAnalyticsEvent(
                LogoutEvent(
                    "message_not_found",
                    buildMap<String, String> {
                        putIfNotBlank("message_id", messageId)
                        putIfNotBlank("environment", environment)
                    }
                ),
                false
            )
            // The prompt is shown after the event is logged, using the localized not-found text.
            fragment.router.showPrompt(fragment.getString(R.string.message_not_found_prompt))
        }
    }
}
