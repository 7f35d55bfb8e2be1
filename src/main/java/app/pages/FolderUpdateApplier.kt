/*
 * Applies a loaded folder to the view model in order: theme id, an optional template theme fetch,
 * the given items, then a thumbnail refresh.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem

internal class FolderUpdateApplier(
    private val viewModel: PagesViewModel,
    private val folder: Folder,
    private val items: ArrayList<FolderItem>,
) {
    suspend operator fun invoke() {
        viewModel.themeId = folder.themeId
        // The fetch is skipped when the folder has no theme id.
        folder.themeId?.let { viewModel.fetchTemplateTheme(it) }
        viewModel.loadItems(items)
        viewModel.updateThumbnails()
    }
}
