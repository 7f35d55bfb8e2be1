package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.effects.BoardDetailsData
import app.garrinor.ClipboardListener
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.R
import unnamed.AppColors
import unnamed.AppTextStyle

/**
 * The grid's header: the board header ([KeyGridReorderableContent]: the board's
 * emoji and title, whose tap ([onTitleClick]) edits them, its members and role, the messages
 * button with the unread count, and the copy-link action), the messages tooltip while the state's
 * banner shows it (a tap, [onTooltipDismiss], closes it for good), then the add and options
 * actions. [editable] is false while loading or editing the title elsewhere; the grid's
 * [onRefresh] has no control here.
 */
@Composable
fun CalvoRiaContent(
    editable: Boolean,
    onRefresh: () -> Unit,
    uiState: CalvoRiaUiState,
    scrollOffset: MutableFloatState,
    onAddClick: () -> Unit,
    onOptionsClick: () -> Unit,
    onCopyLinkClick: () -> Unit,
    onTitleChange: (String) -> Unit,
    onTitleDone: () -> Unit,
    onEmojiChange: (BoardDetailsData) -> Unit,
    onMessagesClick: () -> Unit = {},
    onTitleClick: () -> Unit = {},
    onTooltipDismiss: () -> Unit = {},
) {
    // Fades out as the grid scrolls, while the bar's title fades in.
    Column(modifier = Modifier.fillMaxWidth().alpha(1f - scrollOffset.floatValue).padding(8.dp)) {
        KeyGridReorderableContent(
            listState = remember { mutableIntStateOf(0) },
            viewModel = uiState,
            onEditClick = onTitleClick,
            onDeleteClick = onMessagesClick,
            onReorder = onCopyLinkClick,
            onTitleChange = onTitleChange,
            onDragEnd = onTitleDone,
            onNameChange = { onEmojiChange(uiState.emoji.copy(emoji = it.ifEmpty { null })) },
        )
        if (uiState.bannerState.postMessageBannerShown) {
            Text(
                stringResource(R.string.board_header_messages_tooltip),
                style = AppTextStyle.tooltipStyle,
                modifier = Modifier.fillMaxWidth().background(AppColors.bannerBackground, RoundedCornerShape(12.dp))
                    .clickable(onClick = onTooltipDismiss).padding(12.dp),
            )
        }
        if (editable && !uiState.isViewOnly) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onAddClick) { Text("+") }
                TextButton(onClick = onOptionsClick) { Text("⋯") }
            }
        }
    }
}

/** The floating share button of the board. */
@Composable
fun ShareFab(uiState: CalvoRiaUiState, onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        containerColor = if (uiState.isShareLimitReached) Color.Gray else AppColors.accent,
        contentColor = Color.White,
    ) {
        Text(stringResource(R.string.share), modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The bar over selected items: copy, move, paste, delete (which asks first through
 * [onDeleteClick]) and cancel.
 */
@Composable
fun ClipboardActionBar(
    uiState: CalvoRiaUiState,
    listener: ClipboardListener,
    onDeleteClick: () -> Unit,
) {
    val actions = uiState.clipboardActions
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(AppColors.accent, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        val label = @Composable { id: Int -> Text(stringResource(id), color = Color.White) }
        TextButton(onClick = { listener.onCopyClick() }, enabled = actions.copyAllowed) { label(R.string.copy) }
        TextButton(onClick = { listener.onMoveClick() }, enabled = actions.moveAllowed) { label(R.string.move) }
        TextButton(onClick = { listener.onPasteClick() }) { label(R.string.paste) }
        TextButton(onClick = onDeleteClick, enabled = actions.deleteAllowed) { label(R.string.delete) }
        TextButton(onClick = { listener.onCancelClick() }) { label(R.string.cancel) }
    }
}
