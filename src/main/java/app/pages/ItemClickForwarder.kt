/*
 * Passes each item id and kind unchanged to the wrapped callback.
 */
package app.pages

import app.menu.BoardItemKind

internal class ItemClickForwarder(
    private val callback: (String, BoardItemKind) -> Unit,
) : Function2<String, BoardItemKind, Unit> {
    override fun invoke(itemId: String, itemType: BoardItemKind) = callback(itemId, itemType)
}
