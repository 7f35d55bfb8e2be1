/*
 * Defines the events sent through the upload view model's event channel; only ShowItem carries
 * data, an item and an optional title.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import co.selnenia.blisskeyboard.data.models.content.FolderItem

sealed class VideoUploadEvent {
    data object SHOW_SNACKBAR : VideoUploadEvent()
    data object GO_BACK : VideoUploadEvent()
    class ShowItem(val item: FolderItem, val title: String?) : VideoUploadEvent()
}
