/*
 * Describes one content item whose fields are all optional, so a partial record, including a
 * nested form or profile, can be built from any subset.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIContentProperty(
    val icon: String? = null,
    val text: String? = null,
    val title: String? = null,
    val type: String? = null,
    val folder: String? = null,
    val receivedContent: Boolean? = null,
    val thumbnail: String? = null,
    val shortcut: String? = null,
    val form: NIForm? = null,
    val profile: NIProfile? = null
)
