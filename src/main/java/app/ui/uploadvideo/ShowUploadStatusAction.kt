/*
 * While the upload state is UPLOADING, it only sets the uploading flag. Otherwise it sets the
 * error flag if a video file is chosen or the title differs from its initial value. It closes the
 * upload only when neither holds.
 */
package app.ui.uploadvideo

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel

class ShowUploadStatusAction(
    private val editor: AddUploadVideoViewModel,
    private val uploadState: MutableState<ContentMode>,
    private val uploadingFlag: MutableState<Boolean>,
    private val errorFlag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (uploadState.value == ContentMode.UPLOADING) {
            uploadingFlag.value = true
        } else {
            val hasVideo = editor.videoFile != null
            // The title is only compared when no video is selected.
            if (hasVideo ||
                editor.uploadViewModel.titleText.value != editor.uploadViewModel.titleState.initial.title
            ) {
                errorFlag.value = true
            } else {
                editor.closeUpload()
            }
        }
    }
}
