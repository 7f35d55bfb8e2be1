/*
 * Renders the grid entry at one index. It looks up the key, wraps a KeyGridItem for it in a
 * remembered composable lambda and hands that to ReorderableItem together with the key's id and
 * the shared reorder state.
 */
package app.panels

import androidx.compose.runtime.Composer
import app.content.adapter.FolderItemState
import app.reorder.ReorderGridState
import org.burnoutcrew.reorderable.ReorderableItem
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Renders the key at each index as a reorderable item of the grid.
 */
class KeyGridList(
    private val items: List<FolderItemState>,
    private val reorderState: ReorderGridState,
    private val spacing: Float,
    private val dragEnabled: Boolean,
    private val onFolderClick: (FolderItem) -> Unit,
    private val onItemClick: (FolderItemState) -> Unit,
    private val onItemLongClick: (FolderItemState) -> Unit
) : (LazyItemScopeHost, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScopeHost, index: Int, composer: Composer, changed: Int) {
        // Compares the scope by instance (4 if changed, 2 if the same) and the index (32 if
        // changed, 16 if the same), unless the caller already set those bits.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changedInstance(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // items[index] throws when the index is outside the list, so the index must come from
            // the same list the grid was given.
            val key = items[index]
            composer.startReplaceGroup(98715275)
            val id = key.item.id
            val content = rememberComposableLambda(
                -1939774648,
                KeyGridItem(
                    key,
                    spacing,
                    dragEnabled,
                    reorderState,
                    onFolderClick,
                    onItemClick,
                    onItemLongClick
                ),
                composer
            )
            // (dirty and 0xe) passes the scope's change bits on to ReorderableItem.
            ReorderableItem(scope, reorderState, id, null, content, composer, (dirty and 0xe) or 0x30040)
            composer.endReplaceGroup()
        }
    }
}
