/*
 * Keeps the page screen in sync with a stored folder. subscribe collects the repository's folder
 * flow for the view model's board, page shortcut and parent folder, and suspends for as long as
 * that collection runs. Each emission writes shared view model state: the formatted shortcut, the
 * selected item and the name. Folder content is applied in a separate coroutine, so collection is
 * not held up.
 */
package app.pages

import androidx.lifecycle.viewModelScope
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FolderUpdatesSubscriber(
    val viewModel: PagesViewModel
) {
    suspend fun subscribe() {
        // Throws if boardId or pageShortcut is still null, so subscribe must only be called once
        // both are set.
        val boardId = viewModel.boardId!!
        val pageShortcut = viewModel.pageShortcut!!
        val userId = viewModel.userId
        viewModel.contentRepository.observeFolder(boardId, pageShortcut, viewModel.parentFolderId).collect(FolderUpdateCollector(viewModel))
    }

    private class FolderUpdateCollector(
        private val viewModel: PagesViewModel
    ) : FlowCollector<Folder?> {
        override suspend fun emit(value: Folder?) {
            val page = value
            if (page != null) {
                val shortcut = page.shortcut
                if (shortcut != null) {
                    val formattedShortcut = viewModel.boardUrlBuilder.buildUrl(shortcut)
                    viewModel.shortcut.value = formattedShortcut
                }
            }
            viewModel.selectedItem = FolderItem(
                    viewModel.pageShortcut,
                    ContentType.PAGE,
                    page?.folderEmoji,
                    page?.folderTitle
                )
            // The first emission does not refresh the title and content.
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false
            } else {
                // A null folder clears the page name to an empty string.
                viewModel.pageName.value = page?.folderTitle ?: ""
                if (page != null) {
                    val content = page.content
                    if (content != null) {
                        viewModel.viewModelScope.launch {
                            FolderUpdateApplier(viewModel, page, content)()
                        }
                    }
                }
            }
            // Creation is enabled after any emission, including a null folder.
            viewModel.canCreate = true
        }
    }
}
