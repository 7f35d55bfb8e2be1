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
     * Unlike the status variant, this passes the chosen file's URI to the key screen.
     */
    override suspend fun invoke(currentState: CalvoRiaUiState) = currentState.copy(
        editEffect = BoardEffect.GoToKey(
            item = item,
            keyParameters = KeyParameters(
                isFileUploadUnfinished = item.status == "fileUploadRunning" ||
                        item.status == "fileUploadFailed",
                parentFolderId = if (item.type == ContentType.PAGE)
                    item.id else viewModel.folder?.id,
                parentPageId = if (item.type == ContentType.PAGE)
                    viewModel.folder?.id else
                    viewModel.folder?.parentFolderId,
                isReadOnly = viewModel.isReadOnly(),
                canContentCopy = viewModel.checkCopyAccess().isContentCopyAllowedAtBoardLevel,
                isCopyBlocked = viewModel.isCopyBlocked(),
                imageUri = fileUri,
                nullableBoardUid = viewModel.board?.boardUid,
                isBoardActive = viewModel.activateBoard().isActive
            )
        )
    )
}
