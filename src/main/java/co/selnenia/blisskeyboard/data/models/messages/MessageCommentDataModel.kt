/*
 * Describes one comment on a message, linking it by id to its message and to a parent.
 */
package co.selnenia.blisskeyboard.data.models.messages

import com.google.firebase.Timestamp

/**
 * Only userReactions and reactions are var, so they can be changed after construction.
 */
data class MessageCommentDataModel(
    val id: String? = null,
    val messageId: String? = null,
    val parentId: String? = null,
    val text: String? = null,
    val sender: MessageCommentSender? = null,
    val summary: MessageCommentSummary? = null,
    var userReactions: List<String>? = null,
    var reactions: Map<String, Int>? = null,
    val time: Timestamp? = null,
)
