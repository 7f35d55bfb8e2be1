/*
 * Ignores the index and returns the BoardInfoUiModel itself, so the model serves as its key.
 */
package app.boards.main

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardInfoKeySelector : Function2<Int, BoardInfoUiModel, Any?> {

    override fun invoke(index: Int, key: BoardInfoUiModel): Any? {
        return key
    }

}
