/*
 * Draws one grid cell for a content item: it sizes the cell from the item's type, picks a key
 * widget by the type's ordinal, and sends each widget's secondary action to onItemAction with that
 * item. In topLevelOnly mode, items without a parent folder get MissingInfo at triple width
 * instead. After the cell, a "+N" label on a translucent rounded background is drawn when
 * overflowCount is positive and this item equals the last visible one. The caller builds the
 * renderer once with the lists and sizes, then invokes it for each index.
 */
package app.panels

import CountTextStyle
import H.r_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.adapter.FolderItemState
import app.keyboard.folder.AudioKeyCard
import app.keyboard.folder.FolderKey
import app.keyboard.folder.FolderKeyCard
import app.keyboard.folder.FolderKeyItemView
import app.keyboard.folder.PageItemCard
import app.keyboard.folder.PreviewKeyCard
import app.keyboard.folder.ThumbnailKeyCard
import app.keyboard.folder.UploadKey
import app.keyboard.folder.UploadKeyCard
import co.selnenia.blisskeyboard.data.models.content.ContentType

/**
 * Renders the key widget for one item, and an overflow count over the last visible item.
 */
class ContentItemRenderer(
    val items: List<FolderItemState>,
    val topLevelOnly: Boolean,
    val itemSize: Float,
    val onItemClick: (FolderItemState) -> Unit,
    val wideLayout: Boolean,
    val onItemAction: (FolderItemState) -> Unit,
    val overflowCount: Int,
    val visibleItems: List<FolderItemState>
) {
    @Composable
    operator fun invoke(scope: r_2, index: Int) {
        val item = items[index]
        val isFolder = topLevelOnly && item.folderItem.parentFolderId == null
        // The width is a multiple of itemSize. With itemSize 20, a top-level item gets 60. An
        // IMAGE, PDF or PAGE gets 120, a VIDEO or VIDEO_UPLOAD gets 80, and any other type gets
        // 60.
        val itemWidth = if (isFolder) {
            itemSize * 3
        } else {
            when (item.folderItem.type) {
                ContentType.IMAGE, ContentType.PDF, ContentType.PAGE -> itemSize * 6
                ContentType.VIDEO, ContentType.VIDEO_UPLOAD -> itemSize * 4
                else -> itemSize * 3
            }
        }
        // Most widgets take 4 dp less than the computed width, so 120 becomes 116.dp. The
        // UploadKey, FolderKey, AudioKeyCard, UploadKeyCard and PreviewKeyCard branches use the
        // full width instead.
        val cellModifier = Modifier.width((itemWidth - 4).dp)

        // This repeats the isFolder test, so top-level items never reach the type switch.
        if (topLevelOnly && item.folderItem.parentFolderId == null) {
            MissingInfo(
                modifier = cellModifier,
                onClick = { onItemClick(item) }
            )
        } else {
            // Branches are keyed by the ContentType ordinal.
            when (item.folderItem.type.ordinal) {
                // Because ordinals are matched, reordering the ContentType entries changes which
                // widget each type gets. Ordinals with no branch, such as 6, 8 and 9, fall through
                // to the last branch. Here maxLines follows wideLayout, while the fallback uses
                // topLevelOnly for the same choice.
                1 -> FolderKeyCard(
                    modifier = cellModifier,
                    itemState = item,
                    maxLines = if (wideLayout) 2 else 3,
                    onItemClick = onItemClick,
                    onItemFavourite = { onItemAction(item) }
                )
                0 -> FolderKeyItemView(
                    modifier = cellModifier,
                    itemState = item,
                    onFolderClick = onItemClick,
                    onRename = { onItemAction(item) }
                )
                2 -> UploadKey(
                    modifier = Modifier.width(itemWidth.dp),
                    itemState = item,
                    onFolderClick = onItemClick,
                    onRenamed = { },
                    onMoved = { },
                    onLongClick = { onItemAction(item) }
                )
                10 -> ThumbnailKeyCard(
                    modifier = cellModifier,
                    itemState = item,
                    onFolderClick = onItemClick,
                    onToggleHide = { onItemAction(item) }
                )
                3 -> PageItemCard(
                    modifier = cellModifier,
                    itemState = item,
                    onCardClick = onItemClick,
                    onCopyPage = { onItemAction(item) }
                )
                4 -> FolderKey(
                    modifier = Modifier.width(itemWidth.dp),
                    itemState = item,
                    onFolderClick = onItemClick,
                    onRename = { onItemAction(item) }
                )
                11 -> AudioKeyCard(
                    modifier = Modifier.width(itemWidth.dp),
                    itemState = item,
                    onFolderClick = onItemClick,
                    onSetIcon = { onItemAction(item) }
                )
                5 -> UploadKeyCard(
                    modifier = Modifier.width(itemWidth.dp),
                    itemState = item,
                    onFolderClick = onItemClick,
                    onRemovePost = { },
                    onMovePost = { },
                    onRemoveFromFolder = { onItemAction(item) }
                )
                7 -> PreviewKeyCard(
                    modifier = Modifier.width(itemWidth.dp),
                    itemState = item,
                    onCardClick = onItemClick,
                    onLongClick = { onItemAction(item) }
                )
                else -> FolderKeyCard(
                    modifier = cellModifier,
                    itemState = item,
                    maxLines = if (topLevelOnly) 2 else 3,
                    onItemClick = onItemClick,
                    onItemFavourite = { onItemAction(item) }
                )
            }
        }

        // The && short-circuits, so visibleItems.last() runs only when overflowCount is positive.
        // If visibleItems is empty at that point, it throws NoSuchElementException. The match uses
        // FolderItemState equality, so an equal item elsewhere in the list would also get the
        // label.
        if (overflowCount > 0 && item == visibleItems.last()) {
            // This comes after the cell widget in the same scope, so where it sits relative to the
            // cell depends on that scope's layout. Its width is the full itemWidth, not the 4 dp
            // narrower cell width.
            Text(
                text = "+$overflowCount",
                modifier = Modifier.width(itemWidth.dp)
                    .background(
                        Color.Black.copy(alpha = 0.5f),
                        RoundedCornerShape(dimensionResource(2131165433))
                    )
                    .wrapContentSize(Alignment.Center),
                textAlign = TextAlign.Center,
                style = CountTextStyle
            )
        }
    }
}
