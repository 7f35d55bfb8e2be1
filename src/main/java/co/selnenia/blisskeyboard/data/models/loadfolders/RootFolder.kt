/*
 * Wraps a root folder's nullable properties, so callers must null-check before reaching shortcut,
 * icon or title.
 */
package co.selnenia.blisskeyboard.data.models.loadfolders

data class RootFolder(
    val properties: RootFolderProperties?
)
