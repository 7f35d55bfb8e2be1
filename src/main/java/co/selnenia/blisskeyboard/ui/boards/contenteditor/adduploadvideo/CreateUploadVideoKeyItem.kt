package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import uploadvideo.AddUploadVideoViewModel

class CreateUploadVideoKeyItem(
    private val viewModel: AddUploadVideoViewModel,
    private val title: String
) {
    suspend operator fun invoke() {
        // Throws if the view model has no selected item, so one must be set before this is
        // invoked.
        val video = viewModel.selectedItem!!
        viewModel.eventChannel.emit(VideoUploadEvent.ShowItem(video, title))
    }
}
