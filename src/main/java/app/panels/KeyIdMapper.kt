package app.panels

import app.content.adapter.FolderItemState

/**
 * Function that extracts the folder-item id for use as a grid item key,
 * or `""` when no id is present.
 */
object KeyIdMapper : Function1<FolderItemState, String> {
    /**
     * Every item without an id gets the same key "".
     */
    override fun invoke(folderItemState: FolderItemState): String = folderItemState.folderItem.id ?: ""
}
