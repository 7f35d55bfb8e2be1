/*
 * Selection callback that writes a chosen item's id and kind into caller-owned Compose state, then
 * flags the item sheet as visible.
 */
package app.pageeditor

import androidx.compose.runtime.MutableState
import app.menu.BoardItemKind

/** Records the selected item and shows the item sheet. */
internal class ItemSelectionCallback(
    private val itemId: MutableState<String>,
    private val kind: MutableState<BoardItemKind>,
    private val showItemSheet: MutableState<Boolean>,
) : (String, BoardItemKind) -> Unit {
    /**
     * Repeated calls overwrite the previous id and kind. The sheet flag is only ever set to true
     * here.
     */
    override fun invoke(id: String, type: BoardItemKind) {
        this.itemId.value = id
        this.kind.value = type
        this.showItemSheet.value = true
    }
}
