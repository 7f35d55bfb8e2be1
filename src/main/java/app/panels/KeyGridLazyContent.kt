/*
 * Fills a staggered grid scope: it adds an optional header item, then one item per folder state.
 * Each item is drawn by a ContentItemRenderer that gets the same flags and callbacks.
 */
package app.panels

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import app.content.adapter.FolderItemState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

class KeyGridLazyContent(
    private val header: String?,
    private val items: List<FolderItemState>,
    private val topLevelOnly: Boolean,
    private val itemSize: Float,
    private val onItemClick: (FolderItem) -> Unit,
    private val wideLayout: Boolean,
    private val onItemAction: (FolderItem) -> Unit,
    private val overflowCount: Int,
) : (LazyStaggeredGridScope) -> Unit {
    override fun invoke(scope: LazyStaggeredGridScope) {
        // With a null header no header item is added, so the folder items start at grid index 0.
        header?.let { title ->
            scope.item {
                KeyGridHeaderItem(header = title)()
            }
        }

        // The content type comes from ListItemAccessor, which returns null for every index, so all
        // items share one type.
        scope.items(
            count = items.size,
            contentType = ListItemAccessor(items),
        ) { index ->
            ContentItemRenderer(
                visibleItems = items,
                showHeader = topLevelOnly,
                itemSize = itemSize,
                onItemClick = onItemClick,
                wideLayout = wideLayout,
                onItemAction = onItemAction,
                overflowCount = overflowCount,
                allItems = items,
            )(index)
        }
    }
}
