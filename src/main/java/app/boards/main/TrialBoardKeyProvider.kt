package app.boards.main

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

/** The home list's key for a board of the trial section: the board's uid. */
class TrialBoardKeyProvider : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = (item as BoardInfoUiModel).uid
}
