/*
 * Holds one folder as a mutable record: its items in a list, plus an optional parent folder id.
 */
package co.selnenia.blisskeyboard.data.models.content

/**
 * Only folderType and receivedContent have defaults, and copy() shares the same content list
 * between both copies.
 */
data class Folder(
        var id : String?,
        var parentFolderId : String?,
        var folderEmoji : String?,
        var folderTitle : String?,
        var content : ArrayList<FolderItem>,
        var shortcut : String?,
        var folderType: FolderType = FolderType.DEFAULT,
        var receivedContent : Boolean? = null,
        var pageThumbnail: String?,
        var action: String?,
        val themeId : String?,
)
