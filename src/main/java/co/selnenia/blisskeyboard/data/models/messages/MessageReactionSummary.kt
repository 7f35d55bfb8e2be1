/*
 * Holds a message-level reaction count and a total, both defaulting to null.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageReactionSummary(
    val message: Int? = null,
    val total: Int? = null,
)
