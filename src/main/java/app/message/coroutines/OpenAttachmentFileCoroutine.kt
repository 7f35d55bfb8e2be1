package app.message.coroutines

import android.net.Uri
import app.boards.BoardData2
import app.effects.KeyParameters
import app.messages2.MessagePresentationModel
import app.messages2.UserAction
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Coroutine to handle opening an attachment file after its image was downloaded.
 *
 * Ensures the editor snapshot is up to date before navigating to the content screen.
 *
 * @property viewModel The view model containing the board editor repository
 * @property key The key board ID string
 * @property folderItem The folder item being opened
 * @property message The message containing the folder item
 * @property boardState The current board state
 * @property canCopy Whether copying is allowed
 * @property copyBlocked Whether copying is blocked
 * @property imageUri The Uri of the downloaded image
 */
class OpenAttachmentFileCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val key: String,
  private val folderItem: FolderItem,
  private val message: MessagePresentationModel,
  private val boardState: BoardData2?,
  private val canCopy: Boolean,
  private val copyBlocked: Boolean,
  private val imageUri: Uri?
) {
  /**
   * Executes the open attachment file operation.
   *
   * 1. Ensures editor snapshot is up to date
   * 2. Sets board editor state
   * 3. Emits OpenContent action to navigate to ContentScreen
   */
  suspend operator fun invoke() {
    // Runs in the job launched from the image download's onSuccess, after the file was saved.
    val calvoRiaRepository = viewModel.calvoRiaRepository

    // 1. Ensure editor snapshot is up to date
    viewModel.ensureEditorSnapshot()

    // 2. Set board editor state
    calvoRiaRepository.setBoardId(key)

    // Determine target folder
    val targetFolderId = folderItem.parentFolderId

    // The parent folder of the image is opened, not the item itself. folderId below repeats it and
    // parentFolderId is set to null.
    calvoRiaRepository.setCurrentFolderId(targetFolderId)

    // 3. Emit OpenContent action with applied changes
    val navigationArgs = KeyParameters(
        isViewOnly = true,
        canCopy = canCopy,
        copyBlocked = copyBlocked,
        isFromMessage = true,
        imageUri = imageUri,
        boardUid = key,
        isBoardActive = boardState?.activated == true,
        folderId = folderItem.parentFolderId,
        parentFolderId = null,
        isUploading = false
    )

    // isUploading is always false here. The downloaded image's Uri travels as clipPhotoUri, and
    // copy flags come from the caller.
    viewModel.pendingEvents.send(
      UserAction.OpenContent(
        message = message,
        folderItem = folderItem,
        navigationArgs = navigationArgs
      )
    )
  }
}
