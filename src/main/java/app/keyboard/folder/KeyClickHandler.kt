package app.keyboard.folder

import app.menu.BoardItemKind
import app.pages.PagesViewModel

/**
 * Tells whether the page editor's add menu shows a kind (type 1): forms and checkouts show only
 * while the board allows them.
 */
class KeyClickHandler(private val viewModel: PagesViewModel, private val type: Int) : (Any?) -> Boolean {
    override fun invoke(kind: Any?): Boolean = viewModel.isItemKindAllowed(kind as BoardItemKind)
}
