/*
 * Pairs an optional sender id with nested properties; MessageDataModel embeds it as sender.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageSender(
    val id: String? = null,
    val properties: MessageSenderProperties? = null,
)
