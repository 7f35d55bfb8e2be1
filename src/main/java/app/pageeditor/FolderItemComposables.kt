/*
 * Draws a folder item as a full-width rounded card, filled with ColorTokens.folderCard, whose
 * shadow depth is the caller's elevation value read as dp. FolderItemBody draws the row inside the
 * card and receives the item, its enabled, selected and pressed flags, the reorder state and the
 * three callbacks. The caller's rowModifier comes first in the chain, so anything it carries wraps
 * the sizing, padding, click handling and tagging added after it.
 */
@file:JvmName("FolderItemComposables")

package app.pageeditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import app.text2.containerTag
import app.text2.tagWithContext
import app.menu.BoardItemKind
import unnamed.ColorTokens

/** Rounded card for a folder item; the row inside it is drawn by [FolderItemBody]. */
@Composable
fun renderFolderItem(
  visible: Boolean,
  item: FolderItem,
  enabled: Boolean,
  selected: Boolean,
  pressed: Boolean,
  rowModifier: Modifier,
  elevation: Float,
  style: ReorderableLazyListState,
  onClick: (FolderItem) -> Unit,
  onLongPress: (FolderItem) -> Unit,
  onItemSelected: (String, BoardItemKind) -> Unit,
) {
  // Dp.Unspecified as the maximum leaves the height uncapped, so the card grows to fit its
  // content; the 8.dp vertical padding adds space above and below it.
  Surface(
    modifier = rowModifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(vertical = 8.dp)
      .heightIn(max = Dp.Unspecified)
      .composed {
        // A click handler with an empty body and no indication claims taps that land on the card
        // itself, with no ripple and no action. remember inside composed gives each card its own
        // interaction source.
        clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
        ) {}
      }
      .tagWithContext("content")
      .containerTag(),
    shape = RoundedCornerShape(14.dp),
    color = ColorTokens.folderCard,
    elevation = elevation.dp,
    content = {
      FolderItemBody(
        item = item,
        enabled = enabled,
        selected = selected,
        pressed = pressed,
        style = style,
        onClick = onClick,
        onLongPress = onLongPress,
        onItemSelected = onItemSelected,
      )
    },
  )
}
