package app.pages

import app.video.VideoFileInfo
import app.boards.ui2.BoardView
import app.ui.uploadvideo.UploadMode
import app.video.CacheKeys

internal class VideoUploadSelector(
    val viewModel: PagesViewModel,
    val videoUploader: BoardView,
    val mediaSource : VideoFileInfo
) {
    suspend fun select() {
        // When no page exists yet, one is created under a random 28-character key, in the page's
        // parent folder, before the template is shown.
        if (viewModel.pageShortcut == null) {
            viewModel.createPage(viewModel.boardId, viewModel.pageName, CacheKeys.randomString(28), emptyList())
            // stored before the upload screen writes the video into it (a write to a page not stored yet is lost)
            viewModel.lastSave?.join()
        }
        videoUploader.showTemplate(UploadMode.NEW_ITEM_FROM_PAGES, viewModel.boardId, viewModel.pageShortcut, null, mediaSource, false, false, true)
    }
}
