/*
 * Carries a message's optional title and text, both null by default.
 */
package co.selnenia.blisskeyboard.data.models.messages

data class MessagePropertiesDataModel(
    val title: String? = null,
    val text: String? = null,
)
