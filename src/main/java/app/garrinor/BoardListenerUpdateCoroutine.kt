/*
 * Rebuilds the board editor UI state in one pass. It reads permissions, activation, selection,
 * banner, share, naming and item lists from the view model and repository, then returns a copy of
 * the given state with all of them replaced. The source string is stored as updateSource, so the
 * state records which caller triggered the refresh. Fields not named in the copy, such as the
 * one-time event, carry over from the input unchanged.
 */
package app.garrinor

import app.quota.QuotaFeature
import board.editor.CalvoRiaUiState
import app.boarddetails.BoardDetailsInfoUiModel

internal class BoardListenerUpdateCoroutine(
    private val source: String,
    private val viewModel: CalvoRiaViewModel,
) {
    suspend fun run(state: CalvoRiaUiState): CalvoRiaUiState {
        val calvoRiaRepository = viewModel.calvoRiaRepository
        val hasMessages = viewModel.hasMessages()
        // This is the same call ActivateBoardCoroutine makes, and its result is stored as
        // activationStatus.
        val result = viewModel.activateBoard()
        val canEditContent = viewModel.hasQuotaAccess(QuotaFeature.EditContent)
        val isRootFolder = viewModel.isRootFolder()
        // Keys can be added only when editing is enabled, the board allows writes and the editor is not read-only
        val canAddKey =
            viewModel.featureFlags.isEditingEnabled() &&
                viewModel.board?.boardOptions?.writeAllowed != false &&
                !viewModel.isReadOnly()
        // Selection is judged from the incoming state's selected items.
        val hasSelection = viewModel.hasSelection(state.selectedItems)
        val isCreateAllowed = viewModel.isCreateAllowed()
        val bannerState = viewModel.getBannerState()
        val shareState = viewModel.getShareState()
        val boardName = viewModel.getBoardName()
        // Both item lists are built from the view model's current state flow content, not from the
        // state passed in.
        val items = viewModel.buildUiItems(viewModel.uiStateFlow.value.content, null)
        val folderItems = viewModel.buildFolderItemList(viewModel.uiStateFlow.value.content)
        val showMessagesTooltip = viewModel.checkMessagesTooltip(null)
        val copyStatus = viewModel.checkCopyAccess()
        val updatedAnnotations = calvoRiaRepository.isSyncEnabled()
        val messageCount = calvoRiaRepository.getMessageCount()
        val boardTitle = calvoRiaRepository.getBoardTitle()
        val model =
            BoardDetailsInfoUiModel(
                updatedAnnotations = updatedAnnotations,
                updatedDeleteIcon = false,
                boardTitle = boardTitle,
                messageCount = messageCount,
            )
        // A key count of zero or below marks the board as empty.
        val isBoardEmpty = viewModel.getKeyCount() <= 0

        return state.copy(
            hasMessages = hasMessages,
            canEditContent = canEditContent,
            activationStatus = result,
            isRootFolder = isRootFolder,
            canAddKey = canAddKey,
            hasSelection = hasSelection,
            isCreateAllowed = isCreateAllowed,
            uiItems = items,
            folderItems = folderItems,
            bannerState = bannerState,
            shareState = shareState,
            boardName = boardName,
            showMessagesTooltip = showMessagesTooltip,
            copyStatus = copyStatus,
            updateSource = source,
            boardDetailsInfo = model,
            isBoardEmpty = isBoardEmpty,
        )
    }
}
