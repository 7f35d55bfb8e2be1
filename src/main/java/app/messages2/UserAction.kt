package app.messages2

import app.effects.KeyParameters
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * One-off actions of the message screens, handed by the view model to its fragment.
 */
sealed interface UserAction {
    data class EditMessage(val message: MessagePresentationModel) : UserAction

    data object OpenBoard : UserAction

    data class OpenContent(
        val message: MessagePresentationModel,
        val folderItem: FolderItem,
        val navigationArgs: KeyParameters
    ) : UserAction

    data class ActivateBoard(val boardId: String, val boardLimit: Int) : UserAction

    data object ScrollToTop : UserAction

    data class OpenMessage(val id: String) : UserAction
}
