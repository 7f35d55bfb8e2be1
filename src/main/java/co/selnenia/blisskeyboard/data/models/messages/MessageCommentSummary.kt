/*
 * Counts the replies under a comment; the count defaults to null, not zero.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageCommentSummary(
    val replies: Int? = null,
)
