/*
 * Gathers comment, reply and reaction counts for a message, nesting the reaction counts
 * separately.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageSummary(
    val comments: Int? = null,
    val replies: Int? = null,
    val reactions: MessageReactionSummary? = null,
)
