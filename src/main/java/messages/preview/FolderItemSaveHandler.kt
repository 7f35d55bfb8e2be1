/*
 * Function object that passes a folder item and its message to the host fragment's preview view
 * model to open as an attachment.
 */
package messages.preview

import app.messages2.MessagePresentationModel

import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderItemSaveHandler(
    val host: MessagePreviewFragment
) : (FolderItem, MessagePresentationModel) -> Unit {

    override fun invoke(item: FolderItem, message: MessagePresentationModel) {
        val viewModel = host.previewViewModel
        viewModel.openAttachment(item, message)
    }
}
