/*
 * Builds a folder action event whose six optional fields each become one property through
 * putIfNotBlank. boardId, folderId, folderName and type have no defaults, so callers must pass
 * each of them, null included, while the other two may be left out.
 */
package app.analytics2

import app.map.putIfNotBlank

internal class FolderActionEvent(
    eventName: String,
    linkShortcut: String? = null,
    boardId: String?,
    folderId: String?,
    folderName: String?,
    type: String?,
    blisskeyboard: String? = null
) : AnalyticsEvent(eventName, mutableMapOf<String, String>().apply {
    putIfNotBlank("link_shortcut", linkShortcut)
    putIfNotBlank("board_id", boardId)
    putIfNotBlank("folder_id", folderId)
    putIfNotBlank("folder_name", folderName)
    putIfNotBlank("type", type)
    putIfNotBlank("blisskeyboard", blisskeyboard)
})
