package app.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pageeditor.DragEndAction
import app.pageeditor.DragOffsetHandler
import app.pageeditor.DropRangeChecker
import app.pageeditor.HapticMoveListener
import app.pageeditor.LazyPageList
import app.pages.AddItemsContinuation
import app.pages.DeletePageCoroutine
import app.pages.PagesViewModel
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The page editor's content tab: a bar with back, preview and save; the personalize-template
 * notice; the page's name and its items in order (LazyPageList), each opening its editor on a tap,
 * deleted with its own button and reordered by dragging its handle; an add button that opens the
 * add menu, and "e-mail me the link".
 * [isPreview] false (no folder yet, or loading) disables adding.
 */
@Composable
fun ContentScreen(
    isPreview: Boolean,
    paddingValues: PaddingValues,
    onConditionalShareClick: () -> Any?,
    onAddContentClick: () -> Any?,
    onExpandSheet: () -> Any?,
    onFormItemClick: (FolderItem) -> Unit,
    onGalectraItemClick: (String, BoardItemKind) -> Unit,
    onClickChat: () -> Any?,
    onChatUrlChange: (FolderItem) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onPublishClick: () -> Unit,
    onOpenUrlClick: () -> Any?,
) {
    val viewModel: PagesViewModel = viewModel()
    val items = viewModel.visibleItems()
    // A form the board doesn't allow is marked, and its mark opens the missing-info sheet.
    val missingInfo = viewModel.getEditorState() == AddItemsContinuation.Medium
    Column(Modifier.fillMaxSize().padding(paddingValues)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) }
            // The page's name is in the list's name row (LazyPageList), which opens the page-name sheet.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { onExpandSheet() }) { Text(stringResource(R.string.page_editor_preview)) }
            TextButton(onClick = onSaveClick) { Text(stringResource(R.string.save)) }
        }
        if (viewModel.personalizeTemplateVisible.value) {
            Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.page_editor_personalize), Modifier.weight(1f))
                TextButton(onClick = { onClickChat() }) { Text(stringResource(R.string.gotIt)) }
            }
        }
        // The page's items in the reorderable list (LazyPageList): a sticky header
        // and the page-name row stand above the items, so list positions are item indexes + 2. A row
        // dragged by its handle moves at once and the order is stored when it is dropped.
        val view = LocalView.current
        val rowsAbove = { 2 }
        val dragStarted = remember { mutableStateOf(false) }
        val selectedItemId = remember { mutableStateOf("") }
        val selectedItemKind = remember { mutableStateOf(BoardItemKind.TEXT) }
        val confirmDelete = remember { mutableStateOf(false) }
        val reorderState = rememberReorderableLazyListState(
            onMove = HapticMoveListener(rowsAbove, view, viewModel::moveItem),
            canDragOver = DropRangeChecker({ !viewModel.isLoading.value }, { viewModel.visibleItems().lastIndex }, rowsAbove),
            onDragEnd = DragOffsetHandler(rowsAbove, view, { from: Int, to: Int -> viewModel.saveItemOrder(from, to) }, dragStarted) as (Int, Int) -> Unit,
        )
        // A form the board doesn't allow can be long-pressed to open the missing-info sheet.
        val onLongPress: (FolderItem) -> Unit = { if (missingInfo && it.type == ContentType.FORM) onChatUrlChange(it) }
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth().reorderable(reorderState),
            state = reorderState.listState,
            content = LazyPageList(
                showHeader = false, showFooter = false, items = items, reorderState = reorderState,
                headerContent = { MissingInfoRow(items, missingInfo, onChatUrlChange) },
                title = viewModel.pageName.value, showEditIcon = true, onNameClick = { onConditionalShareClick() },
                onEditClick = {}, onDeleteClick = {}, onAddClick = {}, onFooterClick = {},
                view = view, isDragEnabled = true, isSelectable = true, showEmptyState = false, isReorderable = true,
                onItemSelected = onFormItemClick, onItemMoved = onLongPress,
                firstItemState = dragStarted, secondItemState = selectedItemId, thirdItemState = selectedItemKind, fourthItemState = confirmDelete,
                // The card under the items deletes the page and leaves the editor.
                onEmptyClick = {
                    viewModel.pageShortcut?.let { page -> viewModel.viewModelScope.launch { DeletePageCoroutine(viewModel, page).run() } }
                    onBackClick()
                },
            ),
        )
        if (items.isEmpty()) {
            Text(stringResource(R.string.page_editor_empty), Modifier.padding(16.dp))
        }
        // An item's delete button asks first; confirming deletes it.
        if (confirmDelete.value) {
            AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text(stringResource(R.string.delete_content_title)) },
                confirmButton = {
                    TextButton(onClick = DragEndAction(onGalectraItemClick, confirmDelete, selectedItemId, selectedItemKind) as () -> Unit) {
                        Text(stringResource(R.string.delete))
                    }
                },
                dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text(stringResource(R.string.cancel)) } },
            )
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onAddContentClick() }, enabled = isPreview) { Text(stringResource(R.string.page_editor_add_content)) }
            TextButton(onClick = onPublishClick) { Text(stringResource(R.string.page_editor_email_link)) }
        }
    }
}

/** The missing-info mark of a form that the board doesn't allow: tapping it opens the missing-info sheet. */
@Composable
private fun MissingInfoRow(items: List<FolderItem>, missingInfo: Boolean, onMissingInfoClick: (FolderItem) -> Unit) {
    val form = items.firstOrNull { it.type == ContentType.FORM }
    if (missingInfo && form != null) {
        TextButton(onClick = { onMissingInfoClick(form) }) { Text(stringResource(R.string.page_editor_missing_info)) }
    }
}
