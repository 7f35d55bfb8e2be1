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
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/**
 * The frame of a key of the keyboard's folder grid: [content] on a card drawn with
 * [backgroundResId] (the card colour when 0), rounded unless [squareCorners]; a tap calls
 * [onSelectKey] and a long press [onDismiss]. Outlined while [state] is SELECTED and faded while
 * GRAYED_OUT. [spacing] is the grid's unit, by which the caller's [modifier] sizes the key.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyCardFrame(
    modifier: Modifier,
    state: SelectionState,
    spacing: Float,
    onSelectKey: () -> Unit,
    backgroundResId: Int = 0,
    squareCorners: Boolean = false,
    onDismiss: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(if (squareCorners) 0.dp else 12.dp)
    val outline = if (state == SelectionState.SELECTED) Modifier.border(2.dp, AppColors.selectedItem, shape) else Modifier
    val background = if (backgroundResId != 0) {
        Modifier.paint(painterResource(backgroundResId), contentScale = ContentScale.FillBounds)
    } else {
        Modifier.background(colorResource(R.color.card_background), shape)
    }
    Box(
        modifier
            .alpha(if (state == SelectionState.GRAYED_OUT) 0.4f else 1f)
            .clip(shape)
            .then(background)
            .then(outline)
            .combinedClickable(onLongClick = onDismiss, onClick = onSelectKey),
        content = content
    )
}
