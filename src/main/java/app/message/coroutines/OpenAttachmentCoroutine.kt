/*
 * Opens a message attachment by branching on the folder item's content type. Images are first
 * fetched with mediaRepository.loadMediaUri, and only its success callback launches
 * OpenAttachmentFileCoroutine in viewModelScope, so that path finishes after invoke returns. Pages
 * and other types set up calvoRiaRepository with the board key, folder and board model, then send
 * an OpenContent action through pendingEvents. Once the branch is done, a property map for a
 * content click event is built.
 */
package app.message.coroutines

import androidx.lifecycle.viewModelScope
import app.boards.isPages
import app.boards.isShared
import app.galvonex.BoardMessage
import app.effects.KeyParameters
import util.KeyBuilder
import app.map.putIfNotBlank
import app.messages2.MessagePresentationModel
import app.messages2.UserAction
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import kotlinx.coroutines.launch

/**
 * Coroutine that replicates the logic from
 * MessageBaseViewModel.openAttachment in a suspendable context.
 */
class OpenAttachmentCoroutine(
  private val viewModel: MessageBaseViewModel,
  private val item: MessagePresentationModel,
  private val folderItem: FolderItem,
  private val isFeed: Boolean
) {
  suspend operator fun invoke() {

    val uiEffects = viewModel.pendingEvents
    val calvoRiaRepository = viewModel.calvoRiaRepository
    // This owner-"-"-board key is reused for the repository state and the navigation arguments.
    val boardId = KeyBuilder.build(item.boardOwnerId, "-", item.boardId)
    val boardState = viewModel.findBoardById(item.boardId)
    // Copying counts as allowed only when the board options explicitly say true. A missing board
    // or missing options both give false.
    val isCopyAllowed = boardState?.boardOptions?.copyAllowed == true
    // Copying is blocked only when a current user exists and is not subscribed. With no user this
    // is false.
    val isCopyBlocked = viewModel.currentUser?.let { user ->
      !user.isSubscribed()
    } ?: false

    when (folderItem.type) {
      ContentType.IMAGE -> {
        // Image type: download the image, then open it once the download succeeds
        val imageUrl = folderItem.image ?: ""
        // A null image URL is passed as an empty string. The first and last callbacks are empty,
        // so only a successful load leads to navigation.
        viewModel.mediaRepository.loadMediaUri(
            imageUrl,
            {},
            { imageUri ->
              viewModel.viewModelScope.launch {
                OpenAttachmentFileCoroutine(
                    viewModel,
                    boardId,
                    folderItem,
                    item,
                    boardState,
                    isCopyAllowed,
                    isCopyBlocked,
                    imageUri
                )()
              }
            },
            {}
        )
      }

      // Page path: the navigation arguments below are fixed (editable, copy allowed, not blocked)
      // whatever the board options or subscription are.
      ContentType.PAGE -> {
        // Ensure editor snapshot is up to date
        this@OpenAttachmentCoroutine.viewModel.ensureEditorSnapshot()

        // Update board editor state
        calvoRiaRepository.setBoardId(boardId)
        calvoRiaRepository.setCurrentFolderId(folderItem.id)
        calvoRiaRepository.setScrollToItemId(null)
        calvoRiaRepository.setSyncEnabled(false)
        // isFeed picks MessageFeed or Message, and both get the negation of isFromUpdateBoard.
        calvoRiaRepository.updateBoardModel(
            if (isFeed) BoardMessage.MessageFeed(item.messageId, !item.isFromUpdateBoard) else BoardMessage.Message(
                item.messageId,
                !item.isFromUpdateBoard
            )
        )

        val isShared = boardState?.isShared ?: false
        // The keyboard is shown only for shared boards. An unknown board hides it.
        calvoRiaRepository.setKeyboardVisible(isShared)

        boardState?.isPages
        // Emit action to open page
        val navigationArgs = KeyParameters(
            isViewOnly = false,
            canCopy = true,
            copyBlocked = false,
            isFromMessage = true
        )

        uiEffects.send(
          UserAction.OpenContent(
            message = item,
            folderItem = folderItem,
            navigationArgs = navigationArgs
          )
        )
      }

      else -> {
        // Handle other content types
        // Ensure editor snapshot is up to date
        this@OpenAttachmentCoroutine.viewModel.ensureEditorSnapshot()

        // Update board editor state
        calvoRiaRepository.updateBoardModel(
            if (isFeed) BoardMessage.MessageFeed(item.messageId, !item.isFromUpdateBoard) else BoardMessage.Message(
                item.messageId,
                !item.isFromUpdateBoard
            )
        )
        // Unlike the page path, here the board model is set before the board ID.
        calvoRiaRepository.setBoardId(boardId)

        // Determine target folder
        val targetFolderId = folderItem.parentFolderId

        // Opens the item's parent folder rather than the item itself.
        calvoRiaRepository.setCurrentFolderId(targetFolderId)

        // Within this branch the type is never PAGE, so folderId always equals parentFolderId.
        // isUploading is true only for the statuses "fileUploadRunning" or "fileUploadFailed".
        // Forms and checkout default to false when the board or its options are missing.
        val navigationArgs = KeyParameters(
            isViewOnly = true,
            canCopy = isCopyAllowed,
            copyBlocked = isCopyBlocked,
            isFromMessage = true,
            boardUid = boardId,
            isBoardActive = boardState?.activated == true,
            folderId = if (folderItem.type == ContentType.PAGE) folderItem.id else folderItem.parentFolderId,
            parentFolderId = folderItem.parentFolderId,
            isUploading = folderItem.status == "fileUploadRunning" || folderItem.status == "fileUploadFailed",
            isFormsAllowed = boardState?.boardOptions?.formsAllowed ?: false,
            isCheckoutAllowed = boardState?.boardOptions?.checkoutAllowed ?: false
        )

        // Emit action to open content
        uiEffects.send(
          UserAction.OpenContent(
            message = item,
            folderItem = folderItem,
            navigationArgs = navigationArgs
          )
        )
      }
    }

    // Event name and properties of the content click analytics event
    val eventName = "app_message_content_click"
    val properties = mutableMapOf<String, String>().apply {
      putIfNotBlank("message_id", item.messageId)
      putIfNotBlank("key_type", folderItem.type.typeName)
      putIfNotBlank("key_id", folderItem.id)
      // inactive_board is always put. For example, a null boardState gives "true", and an
      // activated board gives "false".
      put("inactive_board", (boardState?.activated != true).toString())
    }
  }
}
