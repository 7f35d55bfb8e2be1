/*
 * Builds the next UI state carrying a one-time GoToKey event for a tapped key that has a file URI.
 * The event's navigation and permission flags come from the item and from the view model's folder,
 * board and access checks, and the chosen file URI is passed along as the image.
 */
package app.garrinor

import android.net.Uri
import app.effects.BoardEffect
import app.effects.KeyParameters
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class KeyClickFileContinuation(
    private val item: FolderItem,
    private val viewModel: CalvoRiaViewModel,
    private val fileUri: Uri
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * A PAGE item opens as its own folder, with the current folder as its parent. Any other item
     * stays in the current folder, under that folder's parent. Both running and failed uploads
     * count as uploading.
     */
    override suspend fun invoke(currentState: CalvoRiaUiState) = currentState.copy(
        oneTimeEvent = BoardEffect.GoToKey(
            key = item,
            keyParameters = KeyParameters(
                isUploading = item.status == "fileUploadRunning" ||
                        item.status == "fileUploadFailed",
                folderId = if (item.type == ContentType.PAGE)
                    item.id else viewModel.folder?.id,
                parentFolderId = if (item.type == ContentType.PAGE)
                    viewModel.folder?.id else
                    viewModel.folder?.parentFolderId,
                isViewOnly = viewModel.isReadOnly(),
                canCopy = viewModel.getContentCopyStatus().isContentCopyAllowedAtBoardLevel,
                copyBlocked = viewModel.isCopyBlocked(),
                imageUri = fileUri,
                boardUid = viewModel.board?.boardUid,
                isBoardActive = viewModel.getBoardActivationStatus().isActive
            )
        )
    )
}
