/*
 * Holds a folder's icon, title, type, theme and thumbnail values; every field is read-only and
 * defaults to null.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIFolderProperty(
    val icon: String? = null,
    val title: String? = null,
    val type: String? = null,
    val themeId: String? = null,
    val receivedContent: Boolean? = null,
    val thumbnail: String? = null
)
