/*
 * Draws one row of a lazy folder list. The item is looked up by index and shown through
 * InsertContentItem as SELECTED if its id is in selectedIds, or as SELECTION_ACTIVE otherwise.
 */
package dorvotro

import app.content.adapter.SelectionState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.media.MediaRepository

class FolderItemComposable(
    val items: List<FolderItem>,
    val selectedIds: List<String>,
    val mediaRepo: MediaRepository,
    val onItemClick: (FolderItem) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        val selectionState = if (selectedIds.contains(item.id)) {
            SelectionState.SELECTED
        } else {
            SelectionState.SELECTION_ACTIVE
        }
        // remember keyed on onItemClick keeps the same adapter across recompositions until the
        // callback instance changes.
        val onClick = remember(onItemClick) { FolderClickAdapter(onItemClick) }
        InsertContentItem(item, selectionState, mediaRepo, onClick)
    }
}
