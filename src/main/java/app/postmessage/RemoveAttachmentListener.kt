/*
 * Removes an attachment from the view model's state by matching its id.
 */
package app.postmessage

import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.update

class RemoveAttachmentListener(val fragment: PostMessageFragment) : (FolderItem) -> Unit {
    override fun invoke(folderItem: FolderItem) {
        val viewModel = fragment.viewModel
        viewModel.uiState.update { state ->
            state.copy(attachedKeys = viewModel.uiState.value.attachedKeys.filter {
                // Every entry sharing the id is dropped, and an unknown id leaves the list
                // unchanged.
                it.folderItem.id != folderItem.id
            })
        }
    }
}
