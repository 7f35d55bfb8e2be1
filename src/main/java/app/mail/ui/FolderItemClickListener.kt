/*
 * Handles a tap on a folder item for one message. It always runs onOpen first, then either
 * forwards the item or asks for the sheet.
 */
package app.mail.ui

import androidx.compose.runtime.MutableState
import app.messages2.MessagePresentationModel
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class FolderItemClickListener(val onOpen: () -> Unit,
                              val message: MessagePresentationModel,
                              val onFolderClick: (FolderItem, MessagePresentationModel) -> Unit,
                              val sheetVisible: MutableState<Boolean>
) : (FolderItem) -> Unit{

    override fun invoke(levelItem : FolderItem) {
        onOpen()
        // With the board active, the item and the message go to onFolderClick; otherwise
        // sheetVisible and true are passed to MessageComposables.setBooleanState.
        if(message.isBoardActive) {
            onFolderClick(levelItem, message)
        } else {
            MessageComposables.setBooleanState(sheetVisible, true)
        }
    }

}
