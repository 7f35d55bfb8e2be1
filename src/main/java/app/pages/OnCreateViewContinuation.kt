/*
 * Applies a loaded folder to the view model: it stores the theme id, fetches that theme only when
 * one is set, loads the folder's content or an empty list, then refreshes thumbnails.
 */
package app.pages

import co.selnenia.blisskeyboard.data.models.content.Folder

class OnCreateViewContinuation(private val viewModel: PagesViewModel, private val folder: Folder?) {
    suspend fun run() {
        val themeId = if (folder != null) folder.themeId else null
        viewModel.themeId = themeId
        if (themeId != null) {
            viewModel.fetchTemplateTheme(themeId)
        }
        viewModel.loadItems(folder?.content ?: emptyList())
        viewModel.updateThumbnails()
    }
}
