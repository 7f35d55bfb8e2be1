/*
 * Handles the done action of the video title editor. If the edited title matches titleText, it
 * only emits GO_BACK. Otherwise it writes the edited text into the selected item, emits ShowItem
 * with that item and a null title, waits 50 ms and then emits GO_BACK.
 */
package co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo

import app.ui.uploadvideo.UploadVideoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

class OnDoneClick(private val viewModel: UploadVideoViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [invoke] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Equal text means no edit was made, so the item is left as it is and no ShowItem is sent.
        if (viewModel.titleText.value == viewModel.getTitleState().annotatedString.text) {
            viewModel.eventChannel.emit(VideoUploadEvent.GO_BACK)
            return
        }
        viewModel.selectedItem?.title = viewModel.getTitleState().annotatedString.text
        viewModel.eventChannel.emit(VideoUploadEvent.ShowItem(viewModel.selectedItem!!, null))
        delay(50)
        viewModel.eventChannel.emit(VideoUploadEvent.GO_BACK)
    }
}
