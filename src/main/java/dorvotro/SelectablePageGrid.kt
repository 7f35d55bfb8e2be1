/*
 * Shows folder items in a lazy list, one FolderItemView per item, each paired with a shortcut key
 * state derived from its position. It also reports scrolling back to the caller through
 * onSelectionChanged.
 */
package dorvotro

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.content.adapter.FolderItemState
import app.lazylist.ItemList
import app.lazylist.rememberListState
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import androidx.compose.foundation.layout.SizeKt

/**
 * Scrollable list of [itemsList], each item shown with its shortcut key.
 *
 * [onItemClick] handles a tap on an item.
 * [onSelectionChanged] is called from an effect keyed on the list state.
 */
@Composable
fun SelectablePageGrid(
    itemsList: List<FolderItem>,
    selectedPageItems: List<FolderItem>,
    mediaRepository: MediaRepository,
    modifier: Modifier = Modifier,
    onItemClick: (FolderItem) -> Unit,
    onSelectionChanged: (List<FolderItem>) -> Unit,
) {
    val gridState = rememberListState()
    // rememberUpdatedState lets the long-running effect read the newest itemsList without
    // restarting.
    val currentItems = rememberUpdatedState(itemsList)

    // gridState is remembered, so this effect starts once and collects until it leaves
    // composition. Each change of the first visible index sends the items from that index onward;
    // for example, index 2 of 5 items sends the last 3.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect { index -> onSelectionChanged(currentItems.value.drop(index)) }
    }

    ItemList(
        modifier = SizeKt.b(modifier, 1f),
        state = gridState,
    ) {
        items(itemsList.size) { index ->
            val keyState = ShortcutKeyState.State(ShortcutKeyState.State.getNumToKey(index))
            val folderState = FolderItemState(itemsList[index], keyState)

            Box {
                FolderItemView(
                    mediaRepository,
                    folderState,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
