/*
 * Holds a root folder's shortcut, icon and title, each as an optional string.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

data class RootFolderProperties(
    val shortcut: String?,
    val icon: String?,
    val title: String?
)
