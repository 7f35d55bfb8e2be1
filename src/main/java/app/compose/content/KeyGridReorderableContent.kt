/*
 * Shows the board's detail header for the key grid by filling BoardDetailsSection from the view
 * model and the caller's callbacks. The type text is one of two string resources, chosen by
 * whether the board is the root folder. Edit mode is on only when screenMode is EDIT_TITLE. A
 * global-position callback reports the layout into listState.
 */
package app.compose.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.board2.BoardDetailsSection
import board.editor.CalvoRiaUiState
import app.callbacks.PositionCallback
import app.effects.ContentMode
import app.resources.StringResources

@Composable
fun KeyGridReorderableContent(
    listState: MutableIntState,
    viewModel: CalvoRiaUiState,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReorder: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDragEnd: () -> Unit,
    onNameChange: (String) -> Unit
) {
    // The PositionCallback is remembered per listState, so one instance survives recompositions
    // until listState changes. For pages boards the edit and delete callbacks become null, and the
    // other callbacks pass through unchanged.
    BoardDetailsSection(
        modifier = Modifier
            .padding(start = 6.dp, top = 10.dp, end = 6.dp, bottom = 30.dp)
            .onGloballyPositioned(remember(listState) { PositionCallback(listState, 1) }),
        boardEmojiUiModel = viewModel.emoji,
        boardDetailsBoardTitle = viewModel.title,
        boardDetailTypeText = StringResources.getString(if (viewModel.isRootFolder)
            2131952250 else 2131952251),
        boardDetailsInfoUiModel = viewModel.boardDetailsInfoUiModel,
        isBoardActive = viewModel.boardActivationStatus.isActive,
        unreadMessages = viewModel.unreadMessagesCountText,
        isInEditMode = viewModel.screenMode == ContentMode.EDIT_TITLE,
        onEditClick = if (viewModel.isPagesBoard) null else onEditClick,
        onDeleteClick = if (viewModel.isPagesBoard) null else onDeleteClick,
        onReorderClick = onReorder,
        onTitleChange = onTitleChange,
        onDragEnd = onDragEnd,
        onNameChange = onNameChange
    )
}
