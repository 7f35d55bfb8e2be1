package app.garrinor

import app.boarddetails.BoardDetailsInfoUiModel
import app.content.adapter.SelectionState
import app.effects.ContentMode
import app.galvonex.SharedMembers
import app.undo.UndoRedoManager
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.messages.MessagesState
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the open board: keeps the view model's board and undo heads current, opens the first
 * folder once, and refreshes the screen on every later change.
 */
class SubscribeBoardJob(private val viewModel: CalvoRiaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.calvoRiaRepository
        repository.getBoardStateFlow().collect { board ->
            viewModel.board = board
            if (board == null) return@collect
            UndoRedoManager.track(board)
            if (viewModel.folderJob == null) {
                val folderId = repository.getCurrentFolderId() ?: board.rootFolderId
                viewModel.folderId = folderId
                viewModel.openFolder(folderId, null)
            } else if (viewModel.folder != null) {
                viewModel.onFolderListenerUpdate()
            }
        }
    }
}

/**
 * Joins the board's members, the board and the messages into the header's details: member count,
 * sharing and the unread messages count.
 */
class BoardStateCombiner(
    private val boardUid: String,
    private val viewModel: CalvoRiaViewModel,
) : suspend (SharedMembers, Board?, MessagesState?) -> Unit {
    override suspend fun invoke(members: SharedMembers, board: Board?, messages: MessagesState?) {
        if (board != null && board.boardUid != boardUid) return
        viewModel.messagesState = members
        // The board's unread messages, by the feed's read rule (MessagesRepositoryImpl's isRead).
        val count = (messages as? MessagesState.Messages)?.messages
            ?.count { "${it.boardOwnerId}-${it.node}" == boardUid && it.isRead == false } ?: 0
        viewModel.updateUiState { val state = this
            state.copy(
                unreadMessagesCountText = if (count > 0) count.toString() else "",
                boardDetailsInfoUiModel = BoardDetailsInfoUiModel(
                    members.allMembers > 0,
                    state.boardDetailsInfoUiModel.isSponsored,
                    members.allMembers.toString(),
                    state.boardDetailsInfoUiModel.userRoleStringResource,
                ),
            )
        }
    }
}

/** Drops the given items from the screen at once, while their delete runs, and leaves selection mode. */
class RemoveItemsUpdate(
    private val viewModel: CalvoRiaViewModel,
    private val itemIds: List<String>,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        val content = state.content
            .filter { it.folderItem.id !in itemIds }
            .map { it.copy(state = if (viewModel.isActivated()) SelectionState.NORMAL else SelectionState.GRAYED_OUT) }
        return state.copy(
            content = content,
            screenMode = ContentMode.REGULAR,
            actionMenuItems = viewModel.getTopBarMenuItems(content, ContentMode.REGULAR),
            bottomSheetMenuItems = viewModel.buildBottomSheetMenuItems(content),
        )
    }
}

/** Adds copies of the selected items to the folder [folderId] of [board], then leaves selection mode. */
class PasteItemsUpdate(
    private val viewModel: CalvoRiaViewModel,
    private val board: Board,
    private val folderId: String,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        viewModel.getSelectedItems().forEach { item ->
            viewModel.calvoRiaRepository.saveFolderItem(item.copy(id = null, parentFolderId = folderId), board.boardUid)
        }
        return SelectionCloseClickContinuation(viewModel).invoke(state)
    }
}

/** Hides the daily share limit popup. */
class CloseShareLimitPopupUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(isShareLimitReached = false)
}
