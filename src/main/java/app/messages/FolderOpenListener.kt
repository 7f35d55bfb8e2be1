/*
 * Forwards any fragment result to the view model as an attachment click for the message and folder
 * item given at construction; the key and bundle are ignored.
 */
package app.messages

import android.os.Bundle
import app.messages2.MessagePresentationModel
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderOpenListener(
    private val fragment: MessagesFragment,
    private val message: MessagePresentationModel,
    private val folderItem: FolderItem
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
            fragment.viewModel.onAttachmentClick(message, folderItem)
    }
}
