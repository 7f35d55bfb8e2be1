/*
 * Groups a folder's content, properties and URL records with shortcut data; the first five fields
 * can be reassigned, while both shortcut fields are read-only.
 */
package co.selnenia.blisskeyboard.data.models.newinfra

data class NIFolder(
    var action: String? = null,
    var id: String? = null,
    var content: NIFolderContent? = null,
    var properties: NIFolderProperty? = null,
    var urls: NIFolderUrls? = null,
    val shortcuts: Map<String?, String?>? = null,
    val shortcut: String? = null,
)
