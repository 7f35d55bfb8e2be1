package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.effects.BoardDetailsData
import app.effects.ContentMode
import app.garrinor.ClipboardListener
import board.editor.CalvoRiaUiState
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/**
 * The grid's header: the board's emoji and title (editable while the title is edited), its
 * members and role, and the add, options and copy-link actions. [editable] is false while loading
 * or editing the title elsewhere; [onRefresh] reloads the board.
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
) {
    // Fades out as the grid scrolls, while the bar's title fades in.
    Column(modifier = Modifier.fillMaxWidth().alpha(1f - scrollOffset.floatValue).padding(8.dp)) {
        val emoji = uiState.emoji.emoji ?: uiState.emoji.placeholder ?: ""
        if (uiState.screenMode == ContentMode.EDIT_TITLE) {
            TextField(
                value = uiState.emoji.emoji ?: "",
                onValueChange = { onEmojiChange(uiState.emoji.copy(emoji = it.ifEmpty { null })) },
                singleLine = true,
                placeholder = { Text(uiState.emoji.placeholder ?: "") },
            )
            TextField(
                value = uiState.title,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onTitleDone() }),
            )
        } else {
            Text(text = emoji, fontSize = 32.sp)
            Text(
                text = uiState.title.ifEmpty { stringResource(R.string.activities_history) },
                fontSize = 22.sp,
                color = AppColors.surfaceContent,
            )
        }
        val info = uiState.boardDetailsInfoUiModel
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val role = if (info.userRoleStringResource != 0) stringResource(info.userRoleStringResource) else ""
            Text(
                text = listOf(info.formattedMemberCount, role).filter { it.isNotEmpty() }.joinToString(" · "),
                color = AppColors.surfaceContent,
                modifier = Modifier.weight(1f).clickable { onRefresh() },
            )
            if (info.isShared) {
                TextButton(onClick = onCopyLinkClick) { Text(stringResource(R.string.share)) }
            }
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
