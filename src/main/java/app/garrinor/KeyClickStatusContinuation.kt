/*
 * Builds the next UI state carrying a one-time GoToKey event for a tapped key. It uses the same
 * folder and permission flags as the file variant but passes no image URI, and it also reports
 * whether forms and checkout are allowed.
 */
package app.garrinor

import app.effects.BoardEffect
import app.effects.KeyParameters
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class KeyClickStatusContinuation(
    private val item: FolderItem,
    private val viewModel: CalvoRiaViewModel
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Every flag is read from the view model when the update runs, not when this object is built.
     * For example, a PAGE item with id p inside folder f gets folderId p and parentFolderId f.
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
                boardUid = viewModel.board?.boardUid,
                isBoardActive = viewModel.getBoardActivationStatus().isActive,
                isFormsAllowed = viewModel.isFormsAllowed(),
                isCheckoutAllowed = viewModel.isCheckoutAllowed()
            )
        )
    )

}
