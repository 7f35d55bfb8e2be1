/*
 * Holds the sender's name, null when absent, nested inside MessageSender as properties.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessageSenderProperties(
    val name: String? = null,
)
