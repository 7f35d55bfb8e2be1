package uistate

import app.messages2.MessagePresentationModel

/**
 * State of the messages feed: loading until the first messages arrive, then the items newest first.
 */
data class MessagesUiState(
    val isLoading: Boolean = true,
    val items: List<MessagePresentationModel> = emptyList(),
    val isFeedUpdating: Boolean = false,
    val isRefreshing: Boolean = false
)
