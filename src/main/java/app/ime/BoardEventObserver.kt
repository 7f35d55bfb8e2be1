package app.ime

import androidx.lifecycle.Observer
import app.boardinfo.BoardFolderInfo
import app.boards.BoardsState
import app.boards.isPages
import co.selnenia.blisskeyboard.ims.BoardsInputMethodService

class BoardEventObserver(
	private val service: BoardsInputMethodService,
) : Observer<BoardsState> {
	override fun onChanged(event: BoardsState) = with(service) {
		if (event is BoardsState.Refreshing) {
			// The list is rebuilt from scratch, so only boards in this event remain.
			boardsList.clear()
			// Pages boards are kept only when pages are enabled, except a board with exactly this
			// order value.
			event.boards.filter { boardData ->
				boardData.order == "OOOOOOOOOOOOOOOOOOOOOOOOOOO~" || !boardData.isPages || prefsRepository.isPagesEnabled()
			}.forEach { boardData ->
				val sharedMemberInfo = boardData.sharedMemberInfo
				// The folder key is the first character of order plus "~", e.g. "Kx" gives "K~".
				boardsList.add(
					BoardFolderInfo(
						boardData.title,
						boardData.boardUid,
						boardData.order,
						boardData.ownerId,
						boardData.imageUrl,
						boardData.isPrivate,
						boardData.emoji,
						boardData.order.take(1) + "~",
						ArrayList(),
						// Shared by the current user: no member info of its own, but other members exist
						sharedMemberInfo == null && boardData.sharedMembersCount > 0,
						sharedMemberInfo?.accessPermission,
						boardData.isArchived,
						boardData.options
					)
				)
			}
			updateBoardsList()
		} else if (event is BoardsState.Updated) {
			// This applies only to the awaited board while no board is selected. Clearing
			// pendingBoardUid turns later updates for it into no-ops.
			if (pendingBoardUid == event.boardLoaded.boardUid && currentBoard == null) {
				currentBoard = contentRepository.boardsById()[event.boardLoaded.boardUid]
				currentFolder = null
				viewModel.checkKeyboardBannersToBeShown(currentBoard)
				updateBoardsList()
				pendingBoardUid = null
			}
		} else if (event is BoardsState.Idle) {
			keyboardPresenter?.hidePanel()
		}
	}
}
