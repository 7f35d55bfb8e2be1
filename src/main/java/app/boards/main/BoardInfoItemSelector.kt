/*
 * Returns each BoardInfoUiModel unchanged, so the model itself is the item value.
 */
package app.boards.main

import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel

class BoardInfoItemSelector : Function1<BoardInfoUiModel, Any?> {

    override fun invoke(it: BoardInfoUiModel): Any? {
        return it
    }

}
