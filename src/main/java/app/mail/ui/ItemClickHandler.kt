/*
 * Click handler for folder items. When not remote, a click on the first listed item runs
 * onFirstItemClick; otherwise items with a parent folder go to onFolderClick, and the rest are
 * ignored.
 */
package app.mail.ui

import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class ItemClickHandler(
    private val isRemote: Boolean,
    private val folderItems: List<FolderItemState>,
    private val onFolderClick: (FolderItem) -> Unit,
    private val onFirstItemClick: () -> Unit,
) : (FolderItem) -> Unit {

    override fun invoke(clickedItem: FolderItem) {
        when {
            // folderItems must be non-empty when isRemote is false, since first() throws on an
            // empty list. When isRemote is true, the && stops before first() is called.
            !isRemote && clickedItem == folderItems.first().folderItem -> {
                onFirstItemClick.invoke()
            }

            clickedItem.parentFolderId != null -> {
                onFolderClick.invoke(clickedItem)
            }
        }
    }
}
