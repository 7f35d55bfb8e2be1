/*
 * Draws the folder grid inside a full-size background box and passes it the view model's current
 * selection. Each composition reports the selection size to the fragment. Tapping a folder opens
 * its facts sheet, selection changes go to the fragment's handler, and passing null for
 * onSelectFolder turns off direct folder selection.
 */
package dorvotro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import graphics.ColorValues

class FolderListContent(
    private val viewModel: InsertContentFragment,
    private val folders: List<FolderItem>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps the same state object across recompositions, and reading its value below
        // makes this content recompose when the selection changes.
        val selectionState = remember { viewModel.viewModel.selectedItems }
        viewModel.updateSelectionCount(selectionState.value.size)
        Box(
            modifier = Modifier.fillMaxSize(1f).background(
                color = ColorValues.Background,
                shape = RectangleShape
            ),
            contentAlignment = Alignment.TopStart
        ) {
            SelectablePageGrid(
                folders = folders,
                selectedItems = selectionState.value,
                mediaRepository = viewModel.viewModel.mediaRepository,
                onSelectFolder = null,
                onOpenFolder = viewModel::openFactsSheetForFolder,
                onSelectionChanged = viewModel::onFolderSelectionChanged
            )
        }
    }
}
