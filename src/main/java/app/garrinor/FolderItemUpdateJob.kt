/*
 * Sends a folder item either through the view model's upload path or straight to the repository's
 * save. Which one is used depends on whether the item already has an id and whether this is an
 * update.
 */
package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderItemUpdateJob(
    private val itemId: String?,
    private val folderItem: FolderItem,
    private val isUpdate: Boolean,
    private val viewModel: CalvoRiaViewModel,
) {

    suspend fun invoke() {
        // Items without an id, or any update, are uploaded. Only an existing item that is not an
        // update is saved directly.
        if (folderItem.id == null || isUpdate) {
            val text = folderItem.title
            val contentType = folderItem.type
            val folderItemId = folderItem.id
            // This is a single-element list, and its one entry may be null when itemId is null.
            val fileUri = listOf(itemId)
            val shortcutId = folderItem.shortcut
            viewModel.uploadFiles(fileUri, null, folderItemId, text, isUpdate,
                shortcutId, contentType)
        } else {
            viewModel.calvoRiaRepository.saveFolderItem(folderItem, null)
        }
    }
}
