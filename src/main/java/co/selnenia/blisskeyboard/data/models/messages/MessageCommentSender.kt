/*
 * Identifies a comment's sender by id and name, both defaulting to null.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageCommentSender(
    val id: String? = null,
    val name: String? = null
)
