package app.keyboard.folder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/**
 * The frame of one key of a folder's grid (PageItemCard draws a page in it): a rounded card that
 * shows [content], calls [clickInScope] on a tap and [onDismiss] on a long press, outlined while
 * [keyItem] is SELECTED and faded while GRAYED_OUT. In edit mode a tap does nothing, so keys can
 * be arranged; [hasAnim] tilts the card by that many degrees (0 keeps it straight).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyCard(
    modifier: Modifier,
    keyItem: SelectionState,
    isEditMode: Boolean,
    hasAnim: Float,
    clickInScope: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    val outline = if (keyItem == SelectionState.SELECTED) Modifier.border(2.dp, AppColors.selectedItem, shape) else Modifier
    Box(
        modifier
            .rotate(hasAnim)
            .alpha(if (keyItem == SelectionState.GRAYED_OUT) 0.4f else 1f)
            .clip(shape)
            .background(colorResource(R.color.card_background), shape)
            .then(outline)
            .combinedClickable(onLongClick = onDismiss, onClick = { if (!isEditMode) clickInScope() }),
        content = content
    )
}
