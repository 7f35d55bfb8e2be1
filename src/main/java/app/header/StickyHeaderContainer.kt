package app.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.components.RowStickyHeader

/**
 * A list's sticky header row (the page editor's StickyHeaderItem): the row header that lifts its
 * shadow once [listState] is scrolled, under the name its caller uses.
 */
@Composable
fun StickyHeaderContainer(listState: LazyListState, content: @Composable RowScope.() -> Unit) {
    RowStickyHeader(listState, content)
}
