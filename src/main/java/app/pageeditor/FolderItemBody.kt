package app.pageeditor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.menu.BoardItemKind
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder

/**
 * The row inside a page item's card (renderFolderItem): the item's title or text (its kind when it
 * has neither); a tap opens its editor and a long press goes to [onLongPress] while [enabled]; the
 * delete button hands the item's id and kind to [onItemSelected]; while [pressed] (the item may be
 * dragged) a handle drags the row in [style]'s list. [selected] is true while the row is dragged.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FolderItemBody(
    item: FolderItem,
    enabled: Boolean,
    selected: Boolean,
    pressed: Boolean,
    style: ReorderableLazyListState,
    onClick: (FolderItem) -> Unit,
    onLongPress: (FolderItem) -> Unit,
    onItemSelected: (String, BoardItemKind) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth()
            .combinedClickable(enabled = enabled && !selected, onLongClick = { onLongPress(item) }) { onClick(item) }
            .padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.title?.takeIf { it.isNotEmpty() } ?: item.text?.takeIf { it.isNotEmpty() } ?: if (item.form?.type == "checkout") stringResource(R.string.form_item) else item.type.name, Modifier.weight(1f))
        TextButton(onClick = ItemTypeDispatcher(onItemSelected, item), enabled = enabled) { Text(stringResource(R.string.delete)) }
        if (pressed) {
            Text("≡", Modifier.detectReorder(style).padding(12.dp))
        }
    }
}
