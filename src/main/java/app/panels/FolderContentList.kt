/*
 * Draws a folder's items as a single-column lazy list with one row per FolderItemState: an
 * optional selection glyph, the emoji, a one-line title and a gray type label. It keeps no state
 * of its own. Each row's look comes from its item's state, and both gestures hand the row's
 * FolderItem to the caller, who decides what a tap or long press means.
 */
package app.panels

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * A folder's items as a list, one row each (emoji, title, type), marked by their selection state.
 * A read-only list offers no editing: a tap opens (or, in selection, toggles) an item, a long press
 * starts selecting.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FolderContentList(
    modifier: Modifier,
    title: String,
    items: List<FolderItemState>,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    isReadOnly: Boolean = false,
    onItemClick: (FolderItem) -> Unit,
    onItemLongClick: (FolderItem) -> Unit,
) {
    // The title becomes the list's accessibility description, not visible text.
    LazyColumn(modifier.semantics { contentDescription = title }, contentPadding = contentPadding) {
        items(items) { itemState ->
            val item = itemState.folderItem
            // Grayed-out rows are only dimmed to 40% opacity. Their click handlers stay attached,
            // so taps and long presses on them still reach the callbacks.
            Row(
                Modifier
                    .fillMaxWidth()
                    .alpha(if (itemState.state == SelectionState.GRAYED_OUT) 0.4f else 1f)
                    .combinedClickable(onLongClick = { onItemLongClick(item) }, onClick = { onItemClick(item) })
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only SELECTED and SELECTION_ACTIVE draw a glyph, each a different one at the
                // same size. Other states draw nothing, but the spacer after it still indents the
                // row.
                when (itemState.state) {
                    SelectionState.SELECTED -> Text("\u2611", fontSize = 18.sp)
                    SelectionState.SELECTION_ACTIVE -> Text("\u2610", fontSize = 18.sp)
                    else -> Unit
                }
                Spacer(Modifier.width(8.dp))
                Text(item.emoji.orEmpty(), fontSize = 20.sp)
                Spacer(Modifier.width(8.dp))
                // The fallback to text applies only when the title is null, so an empty title
                // shows a blank label. Weight 1 makes the label fill the free width, which keeps
                // the type label at the row's end and cuts long titles with an ellipsis.
                Text(
                    item.title ?: item.text.orEmpty(),
                    Modifier.weight(1f),
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(item.type.typeName, color = Color.Gray, fontSize = 12.sp)
            }
        }
    }
}
