package app.board2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.boarddetails.BoardDetailsInfoUiModel
import app.effects.BoardDetailsData
import co.selnenia.blisskeyboard.R

/**
 * The emoji and title fields of a new folder, under a [subtitle]; [showKeyboard] focuses the
 * title. Done on the keyboard calls [onDone].
 */
@Composable
fun BoardDetailsField(
    modifier: Modifier,
    data: BoardDetailsData,
    title: String,
    subtitle: String,
    showKeyboard: Boolean,
    info: BoardDetailsInfoUiModel,
    onTitleChange: (String) -> Unit,
    onDone: () -> Unit,
    onDetailsChange: (BoardDetailsData) -> Unit,
) {
    val focus = remember { FocusRequester() }
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(subtitle)
        Row(modifier = Modifier.padding(top = 8.dp)) {
            TextField(
                value = data.emoji ?: "",
                onValueChange = { onDetailsChange(data.copy(emoji = it.ifEmpty { null })) },
                placeholder = { Text(data.placeholder ?: "") },
                singleLine = true,
                modifier = Modifier.width(72.dp),
            )
            TextField(
                value = title,
                onValueChange = onTitleChange,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp).focusRequester(focus),
            )
        }
        if (info.formattedMemberCount.isNotEmpty()) {
            Text(info.formattedMemberCount, modifier = Modifier.padding(top = 8.dp))
        }
    }
    if (showKeyboard) {
        LaunchedEffect(Unit) { focus.requestFocus() }
    }
}

/**
 * The board's details at the top of its editor (BoardDetailsSection). While [isEditing] the title
 * is edited in place, a change to the emoji opens the edit popup, and Done hands the typed title
 * to [onAddItemClick] when [addItemEnabled]. Otherwise the emoji and title (or [placeholderText])
 * are shown: a tap opens the edit popup, Delete starts the board's deletion; the member count
 * follows.
 */
@Composable
fun BoardDetailsField(
    modifier: Modifier = Modifier,
    data: BoardDetailsData,
    title: String?,
    placeholderText: String,
    isEditing: Boolean,
    addItemEnabled: Boolean,
    boardDetails: BoardDetailsInfoUiModel,
    onInitDeletion: () -> Unit,
    onTitleChange: (String) -> Unit,
    onShowEditPopUp: () -> Unit,
    onAddItemClick: (String) -> Unit,
) {
    if (isEditing) {
        BoardDetailsField(modifier, data, title.orEmpty(), placeholderText, true, boardDetails, onTitleChange,
            { if (addItemEnabled) onAddItemClick(title.orEmpty()) }, { onShowEditPopUp() })
        return
    }
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val emoji = data.emoji ?: data.placeholder ?: ""
            Text("$emoji ${title.orEmpty().ifEmpty { placeholderText }}",
                modifier = Modifier.weight(1f).clickable(onClick = onShowEditPopUp))
            TextButton(onClick = onInitDeletion) { Text(stringResource(R.string.delete)) }
        }
        if (boardDetails.formattedMemberCount.isNotEmpty()) {
            Text(boardDetails.formattedMemberCount, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
