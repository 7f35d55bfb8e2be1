/*
 * Posts a new message or updates an existing one through the view model's repository, using the
 * attachments held in its ui state, then logs one analytics event. A non-blank existing id selects
 * the update path and is itself the reported message id. Otherwise a random 28-character key goes
 * to the repository and its hash is reported instead. The member count comes from pendingMessage,
 * which OnViewCreateContinuation fills; until that read finishes it is null and the count reported
 * is 0.
 */
package app.postmessage

import analytics.event.SearchEvent
import analytics2.AnalyticsHelper
import app.map.putIfNotBlank
import app.video.CacheKeys
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class PostOrUpdateMessageContinuation(private val existingMessageId: String?, private val postMessageViewModel: PostMessageViewModel, private val senderId: String?, private val boardId: String?, private val title: String, private val body: String, private val fromBoard: Boolean) {

    suspend operator fun invoke() {
        // Day, month and four-digit year, zero padded and taken at the moment the post is sent.
        val formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        val postId: String
        // A null, empty or whitespace-only id counts as a new post.
        if (!existingMessageId.isNullOrBlank()) {
            postId = existingMessageId
            // Items without an id become empty strings, so the list keeps one entry per
            // attachment.
            val attachedItemIds = postMessageViewModel.uiState.value.attachedKeys.map {
                (it.folderItem.id).orEmpty()
            }
            postMessageViewModel.messagesRepository.updateMessage(senderId, boardId, title, body, postId, ArrayList(attachedItemIds))
        } else {
            // The repository gets the raw random key; analytics reports its hash as the message id
            val cacheKey = CacheKeys.randomString(28)
            val sha256 = CacheKeys.sha256Base62(cacheKey)
            postId = sha256
            val attachedItemIds = postMessageViewModel.uiState.value.attachedKeys.map {
                (it.folderItem.id).orEmpty()
            }
            postMessageViewModel.messagesRepository.addMessage(senderId, boardId, title, body, cacheKey, ArrayList(attachedItemIds))
            // This event is logged only for new posts.
            PostMessageViewModel.logEvent("app_toast_update_sent_shown")
        }
        AnalyticsHelper.logAnalyticsEvent(
            SearchEvent(
                if (!existingMessageId.isNullOrBlank()) "app_update_message_click" else "messages_posted",
                mutableMapOf(Pair("members_count", (postMessageViewModel.pendingMessage?.allMembers ?: 0).toString())).also {
                    it.putIfNotBlank("message_id", postId)
                    it.putIfNotBlank("board_id", boardId)
                    it.putIfNotBlank("sender_id", senderId)
                    it.putIfNotBlank("title", title)
                    it.putIfNotBlank("body", body)
                    it.putIfNotBlank("date", formattedDate)
                    it["platform"] = "Android"
                    // Reads the attachments again at logging time; with two items of types image
                    // and gif the count is 2 and the type list prints as [image, gif].
                    val attachedTypeNames = postMessageViewModel.attachmentTypeNames()
                    it["key_attached_count"] = attachedTypeNames.size.toString()
                    // Platform, count and source are always set, unlike the fields above them.
                    it["source"] = if (fromBoard) "board" else "message_feed"
                    it.putIfNotBlank("key_type", attachedTypeNames.toString())
                }
            ),
            false
        )
    }
}
