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
     * Builds the same key parameters as the file variant, minus the image URI, plus whether the
     * board has forms or checkout.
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
                nullableBoardUid = viewModel.board?.boardUid,
                isBoardActive = viewModel.activateBoard().isActive,
                isParentForm = viewModel.hasForms(),
                isParentCheckout = viewModel.hasCheckout()
            )
        )
    )

}
