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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/**
 * The frame of a key of the keyboard's folder grid as the link, image, video and audio keys call
 * it: a rounded card showing [content], outlined while its state ([state], or [keyState] where the
 * caller names it so) is SELECTED and faded while GRAYED_OUT. A tap calls [onClick] unless the key
 * is not [enabled]; a long press calls [onDismiss] ([onLongClick] unless given). [alpha] is the
 * card's elevation in dp (0 lays it flat). [width] and [spacing] are the grid's unit by which the
 * caller's [modifier] already sizes the key. [onFileRetry] is the audio key's retry of a failed
 * upload: the frame shows no retry control of its own, its content does.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyCard(
    modifier: Modifier,
    state: SelectionState = SelectionState.NORMAL,
    keyState: SelectionState = state,
    enabled: Boolean = true,
    alpha: Float = 0f,
    width: Float = 0f,
    spacing: Float = 0f,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    onDismiss: () -> Unit = onLongClick,
    onFileRetry: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    val outline = if (keyState == SelectionState.SELECTED) Modifier.border(2.dp, AppColors.selectedItem, shape) else Modifier
    Box(
        modifier
            .shadow(alpha.dp, shape)
            .alpha(if (keyState == SelectionState.GRAYED_OUT) 0.4f else 1f)
            .clip(shape)
            .background(colorResource(R.color.card_background), shape)
            .then(outline)
            .combinedClickable(enabled = enabled, onLongClick = onDismiss, onClick = onClick),
        content = content
    )
}
