/*
 * Builds a one-time GoToKey effect for a new page item. It starts from a fixed positional default
 * set of key parameters. It then overwrites the fields that depend on the current board and
 * folder: activation, folder and parent ids, the root-folder flag, and the copy, forms and
 * checkout permissions. Only the one-time event changes in the returned state.
 */
package app.garrinor

import app.effects.BoardEffect
import app.effects.KeyParameters
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class FolderChangeContinuation(
    private val viewModel: CalvoRiaViewModel,
) {
    suspend operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        val folderItem = FolderItem(type = ContentType.PAGE)
        // RequestKeyCreationCoroutine uses these same defaults; fields set in the copy below
        // override them, and the rest stay as given here.
        val keyParameters =
            KeyParameters(false, null, true, false, null, null, null, false, null, null, false, false, false, true)
        val boardUid = viewModel.board?.boardUid
        val isBoardActive = viewModel.getBoardActivationStatus().isActive
        val folderId = viewModel.folder?.id
        val parentFolderId = viewModel.folder?.parentFolderId
        val isRootFolder = viewModel.isRootFolder()
        val copyStatus = viewModel.getContentCopyStatus()
        return state.copy(
            oneTimeEvent =
                BoardEffect.GoToKey(
                    folderItem,
                    keyParameters.copy(
                        isRootFolder = isRootFolder,
                        canCopy = copyStatus.isContentCopyAllowedAtBoardLevel,
                        copyBlocked = viewModel.isCopyBlocked(),
                        boardUid = boardUid,
                        isBoardActive = isBoardActive,
                        folderId = folderId,
                        parentFolderId = parentFolderId,
                        isFormsAllowed = viewModel.isFormsAllowed(),
                        isCheckoutAllowed = viewModel.isCheckoutAllowed(),
                    ),
                ),
        )
    }
}
