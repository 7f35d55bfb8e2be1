/*
 * Emits a ShowItem event with the view model's selected video and the given title; the view model
 * must already have a selected item.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import app.ui.uploadvideo.UploadVideoViewModel

class CreateUploadVideoKeyItem(
    private val viewModel: UploadVideoViewModel,
    private val title: String
) {
    suspend operator fun invoke() {
        // The !! throws NullPointerException if no item is selected, so nothing is emitted in that
        // case.
        val video = viewModel.selectedItem!!
        viewModel.eventChannel.emit(VideoUploadEvent.ShowItem(video, title))
    }
}
