/*
 * Draws a board's header as one full-width column: in edit mode two text fields for emoji and
 * title, otherwise the emoji and a clickable title, then the type label and an info row. The info
 * row joins the member count and role, adds the messages button when its callback is given, and
 * adds the share button when the board is shared. All text changes and clicks go straight to the
 * caller's lambdas; the function keeps no state of its own.
 */
@file:JvmName("BoardHeaderSection")

package app.board2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boarddetails.BoardDetailsInfoUiModel
import app.effects.BoardDetailsData
import co.selnenia.blisskeyboard.R
import unnamed.AppColors

/**
 * The board editor's header (KeyGridReorderableContent draws it): the board's emoji and title (a
 * tap on the title, [onEditClick], edits them), or their fields while [isInEditMode]
 * ([onTitleChange], [onNameChange] for the emoji, [onDragEnd] when the title is done), its type
 * label, then its items: the members line, the messages button with the unread count
 * ([onDeleteClick]) and, on a shared board, the share link ([onReorderClick]). A null callback
 * is not offered (pages boards); an inactive board's items are dimmed.
 */
@Composable
fun BoardDetailsSection(
    modifier: Modifier,
    boardEmojiUiModel: BoardDetailsData,
    boardDetailsBoardTitle: String,
    boardDetailTypeText: String,
    boardDetailsInfoUiModel: BoardDetailsInfoUiModel,
    isBoardActive: Boolean,
    unreadMessages: String,
    isInEditMode: Boolean,
    onEditClick: (() -> Unit)?,
    onDeleteClick: (() -> Unit)?,
    onReorderClick: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDragEnd: () -> Unit,
    onNameChange: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (isInEditMode) {
            // The raw typed emoji text goes to onNameChange; an empty field shows the placeholder.
            TextField(
                value = boardEmojiUiModel.emoji ?: "",
                onValueChange = onNameChange,
                singleLine = true,
                placeholder = { Text(boardEmojiUiModel.placeholder ?: "") },
            )
            // Done on the keyboard is the only path from here to onDragEnd.
            TextField(
                value = boardDetailsBoardTitle,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDragEnd() }),
            )
        } else {
            // Falls back to the placeholder, then to empty text.
            Text(text = boardEmojiUiModel.emoji ?: boardEmojiUiModel.placeholder ?: "", fontSize = 32.sp)
            // An empty title shows the activities_history string instead; the title is clickable
            // only when onEditClick is non-null.
            Text(
                text = boardDetailsBoardTitle.ifEmpty { stringResource(R.string.activities_history) },
                fontSize = 22.sp,
                color = AppColors.surfaceContent,
                modifier = if (onEditClick != null) Modifier.clickable { onEditClick() } else Modifier,
            )
        }
        Text(text = boardDetailTypeText, color = AppColors.surfaceContent)
        val info = boardDetailsInfoUiModel
        // When the board is inactive, the alpha dims the whole row to half, buttons included, but
        // does not disable their clicks.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).alpha(if (isBoardActive) 1f else 0.5f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A zero resource id means no role, since stringResource needs a real id.
            val role = if (info.userRoleStringResource != 0) stringResource(info.userRoleStringResource) else ""
            // Empty parts are dropped before joining: "3 members" and "Owner" give "3 members ·
            // Owner", and an empty count gives just "Owner".
            Text(
                text = listOf(info.formattedMemberCount, role).filter { it.isNotEmpty() }.joinToString(" · "),
                color = AppColors.surfaceContent,
                modifier = Modifier.weight(1f),
            )
            if (onDeleteClick != null) {
                TextButton(onClick = onDeleteClick) {
                    Text(stringResource(R.string.board_header_messages))
                    // The unread badge appears only for a non-empty string, so callers pass "" for
                    // none.
                    if (unreadMessages.isNotEmpty()) Text(unreadMessages, modifier = Modifier.padding(start = 6.dp), color = AppColors.accent)
                }
            }
            // Unlike onDeleteClick, onReorderClick is never null, so isShared alone decides
            // whether this button shows.
            if (info.isShared) {
                TextButton(onClick = onReorderClick) { Text(stringResource(R.string.share)) }
            }
        }
    }
}
