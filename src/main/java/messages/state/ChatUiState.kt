package messages.state

import app.messages2.MessagePresentationModel

/**
 * State of the message preview screen: loading until the message arrives, then the shown message;
 * isFeedEnabled is raised while an attachment opens, and isMessageNotFound once the wait timed out.
 */
data class ChatUiState(
    val isLoading: Boolean = true,
    val message: MessagePresentationModel? = null,
    val isFeedEnabled: Boolean = false,
    val isMessageNotFound: Boolean = false
)
