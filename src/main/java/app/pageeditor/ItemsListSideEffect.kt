package app.pageeditor

import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Scrolls the list to its last item and then calls [onScrolled].
 * Does nothing when [isDragging] is false or [items] is empty.
 */
suspend fun scrollToLastItem(
    viewModel: ReorderableLazyListState,
    isDragging: Boolean,
    items: List<FolderItem>,
    onScrolled: () -> Unit
) {
    // Skipped on an empty list, where lastIndex would be -1.
    if (isDragging && items.isNotEmpty()) {
        val targetIndex = items.lastIndex
        // Only scrolls while a drag is in progress.
        viewModel.listState.scrollToItem(targetIndex)
        onScrolled()
    }
}
