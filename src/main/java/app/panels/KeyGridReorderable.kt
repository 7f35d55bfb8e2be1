package app.panels

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.content.adapter.FolderItemState

/**
 * Renders a grid of key cards inside a [BoxWithConstraints].
 *
 * @param modifier Applied to the outer box.
 * @param folderName Optional title handed to the grid.
 * @param keys The key cards to show.
 * @param spacing Spacing value handed to the grid.
 * @param onKeyClick Callback invoked with the tapped key card.
 * @param onScrollProgress When non-null, receives the scroll progress of the grid (`0f..1f`).
 */
@Composable
fun KeyGridReorderable(
    modifier: Modifier,
    folderName: String?,
    keys: List<FolderItemState>,
    spacing: Int = 0,
    enabled: Boolean = false,
    isReorder: Boolean = false,
    contentPadding: PaddingValues,
    isFolder: Boolean = false,
    showHeader: Boolean = true,
    onKeyClick: (FolderItemState) -> Unit,
    onItemLongClick: (FolderItemState) -> Unit = {},
    onScrollProgress: ((Float) -> Unit)? = null,
) {
    // Created here so that the progress effect and the grid observe the same state.
    val gridState = rememberLazyStaggeredGridState()
    // Without a callback, no effect runs and the visible items are not watched.
    if (onScrollProgress != null) {
        // Restarts only when gridState changes; the collector keeps the callback captured at
        // launch.
        LaunchedEffect(gridState) {
            // Emits again each time the list of visible items changes.
            snapshotFlow {
                gridState.layoutInfo.visibleItemsInfo
            }.collect(
                ScrollProgressCollector(onScrollProgress),
            )
        }
    }

    BoxWithConstraints(
        modifier = modifier,
    ) {
        KeyGridList(
            isFolder = isFolder,
            gridState = gridState,
            contentPadding = contentPadding,
            showHeader = showHeader,
            title = folderName,
            keys = keys,
            isReorder = isReorder,
            onKeyClick = onKeyClick,
            enabled = enabled,
            onItemLongClick = onItemLongClick,
            spacing = spacing,
        )
    }
}
