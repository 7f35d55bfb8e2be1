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
		// A keyboard that starts (or is reset) once the list has loaded takes the loaded list, which an
		// Updated stands for too unless it brings an awaited board: the Refreshing before it came when
		// nothing observed.
		val listed = if (event is BoardsState.Refreshing) event.boards
			else if (currentBoard == null && (event is BoardsState.Loaded || event is BoardsState.Updated && pendingBoardUid == null)) contentRepository.getBoardList() else null
		if (listed != null) {
			// The list is rebuilt from scratch, so only boards in this event remain.
			boardsList.clear()
			// Pages boards are kept only when pages are enabled, except a board with exactly this
			// id.
			listed.filter { boardData ->
				boardData.boardId == "OOOOOOOOOOOOOOOOOOOOOOOOOOO~" || !boardData.isPages || prefsRepository.isShowPagesBoardInKeyboard()
			}.forEach { boardData ->
				val sharedMemberInfo = contentRepository.getBoards()[boardData.boardUid]?.sharedMemberInfo
				// The root folder key is the first character of the board id plus "~", e.g. "Kx"
				// gives "K~".
				boardsList.add(
					BoardFolderInfo(
						boardData.boardOwnerId,
						boardData.boardUid,
						boardData.boardId,
						boardData.boardEmoji,
						boardData.boardTitle,
						boardData.activated,
						boardData.type,
						boardData.boardId.take(1) + "~",
						ArrayList(),
						// Shared by the current user: no member info of its own, but other members exist
						isSharedBoard = sharedMemberInfo == null && boardData.memberCount > 0,
						accessPermission = sharedMemberInfo?.accessPermission,
						receivedContent = boardData.receivedContent,
						boardOptions = boardData.boardOptions,
					)
				)
			}
			updateBoardsList()
		} else if (event is BoardsState.Updated) {
			// This applies only to the awaited board while no board is selected. Clearing
			// pendingBoardUid turns later updates for it into no-ops.
			if (pendingBoardUid == event.boardLoaded.boardUid && currentBoard == null) {
				currentBoard = contentRepository.getBoards()[event.boardLoaded.boardUid]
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
