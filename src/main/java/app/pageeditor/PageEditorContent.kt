@file:JvmName("PageEditorContent")

package app.pageeditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.selnenia.blisskeyboard.R

/** The page editor's action bar with its delete action only (ActionButtonItem, DualActionContent). */
@Composable
fun personalizeHeader(onDelete: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onDelete) { Text(stringResource(R.string.delete)) }
    }
}

/** The page editor's action bar: delete, add an item, then add a page (ActionRowItem, TripleActionContent). */
@Composable
fun newPagesThemesBanner(onDelete: () -> Unit, onAdd: () -> Unit, onAddPage: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = onDelete) { Text(stringResource(R.string.delete)) }
        TextButton(onClick = onAdd) { Text(stringResource(R.string.add)) }
        TextButton(onClick = onAddPage) { Text(stringResource(R.string.add_page)) }
    }
}
