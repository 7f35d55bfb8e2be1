/*
 * Activity-result callback that repeats the attachment click for the stored message and folder
 * item only when the launched activity returned RESULT_OK; any other result code is ignored.
 */
package app.messages

import app.messages2.MessagePresentationModel
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import androidx.activity.result.ActivityResult

class FolderResultHandler(
    private val fragment: MessagesFragment,
    private val message: MessagePresentationModel,
    private val folderItem: FolderItem
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            fragment.viewModel.onAttachmentClick(message, folderItem)
        }
    }
}
