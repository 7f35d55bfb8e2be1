/*
 * Handles a drag-reorder move. It maps the dragged key and the target key to board positions in
 * the shared state list, then replaces that list with a reordered copy. Keys that are not
 * BoardInfoUiModel are ignored.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import app.boards.BoardData2
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import org.burnoutcrew.reorderable.ItemPosition

// Moves the dragged board to the drop position, but only onto an activated board
class ReorderCallback(
	val onBoardPositionChanged: MutableState<List<BoardData2>>,
) : Function2<ItemPosition, ItemPosition, Unit> {
	override fun invoke(from: ItemPosition, to: ItemPosition) {
		val fromBoard = from.key
		if (fromBoard is BoardInfoUiModel) {
			val toBoard = to.key
			if (toBoard is BoardInfoUiModel) {
				var from_pos = -1
				for ((it_idx, it) in onBoardPositionChanged.value.withIndex()) {
					if (it.boardUid == fromBoard.uid) {
						from_pos = it_idx
						break
					}
				}

				var to_pos = -1
				for ((it_idx, it) in onBoardPositionChanged.value.withIndex()) {
					if (it.boardUid == toBoard.uid) {
						to_pos = it_idx
						break
					}
				}
				if (toBoard.activated) {
					val boards = onBoardPositionChanged.value.toMutableList()
					boards.add(to_pos, boards.removeAt(from_pos))
					// Assigning a fresh list, rather than changing the old one in place, is what
					// notifies readers of the state.
					onBoardPositionChanged.value = boards
				}
			}
		}
	}
}
