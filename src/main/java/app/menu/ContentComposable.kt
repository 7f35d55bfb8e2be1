package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.pageeditor.ItemTypeDispatcher
import app.pages.AddItemsContinuation
import app.pages.PagesViewModel
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * The page editor's content tab: a bar with back, the page's name, preview and save; the
 * personalize-template notice; the page's items in order, each opening its editor on a tap and
 * deleted with its own button; an add button that opens the add menu, and "e-mail me the link".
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
            // The name opens the page-name sheet.
            Text(
                viewModel.pageName.value.ifEmpty { stringResource(R.string.untitled_page) },
                Modifier.weight(1f).clickable { onConditionalShareClick() }.padding(8.dp)
            )
            TextButton(onClick = { onExpandSheet() }) { Text(stringResource(R.string.page_editor_preview)) }
            TextButton(onClick = onSaveClick) { Text(stringResource(R.string.save)) }
        }
        if (viewModel.personalizeTemplateVisible.value) {
            Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.page_editor_personalize), Modifier.weight(1f))
                TextButton(onClick = { onClickChat() }) { Text(stringResource(R.string.gotIt)) }
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            itemsIndexed(items, key = { index, item -> item.id ?: index }) { _, item ->
                ContentItemRow(item, missingInfo && item.type == ContentType.FORM, onFormItemClick, onChatUrlChange, ItemTypeDispatcher(onGalectraItemClick, item))
                Divider()
            }
            if (items.isEmpty()) {
                item { Text(stringResource(R.string.page_editor_empty), Modifier.padding(16.dp)) }
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = { onAddContentClick() }, enabled = isPreview) { Text(stringResource(R.string.page_editor_add_content)) }
            TextButton(onClick = onPublishClick) { Text(stringResource(R.string.page_editor_email_link)) }
        }
    }
}

/** One item of the page: its title or text (its kind when it has neither), tap to edit, a delete button. */
@Composable
private fun ContentItemRow(
    item: FolderItem,
    showMissingInfo: Boolean,
    onClick: (FolderItem) -> Unit,
    onMissingInfoClick: (FolderItem) -> Unit,
    onDelete: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(item.title?.takeIf { it.isNotEmpty() } ?: item.text?.takeIf { it.isNotEmpty() } ?: item.type.name, Modifier.weight(1f))
        if (showMissingInfo) {
            TextButton(onClick = { onMissingInfoClick(item) }) { Text(stringResource(R.string.page_editor_missing_info)) }
        }
        TextButton(onClick = onDelete) { Text(stringResource(R.string.delete)) }
    }
}
