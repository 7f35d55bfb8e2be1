/*
 * Handles the result of a video pick for AddUploadVideoFragment. A null Uri is ignored, and
 * metadata that cannot be read shows a long toast. Readable metadata is checked by the fragment's
 * videoFileAnalyser. A file that passes is stored on UploadVideoViewModel and uploaded. Each
 * rejected file logs a VideoUploadErrorEvent with a reason tag and opens a MessageDialog whose OK
 * button listener depends on the error.
 */
package app.ui.uploadvideo

import analytics2.AnalyticsHelper
import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.analytics2.VideoUploadErrorEvent
import app.dialog.MessageDialog
import app.dialog.button
import androidx.lifecycle.Observer
import app.video.VideoFileInfo
import app.video.VideoValidationErrorCode
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoFragment

public class VideoFilePickListener(private val fragment: AddUploadVideoFragment) :
    Observer<Uri?> {
    public override fun onChanged(selectedMedia: Uri?) {
        if (selectedMedia == null) {
            return
        }
        val videoDetailString: VideoFileInfo? = fragment.videoFileAnalyser.readMetadata(selectedMedia)
        if (videoDetailString != null) {
            val errorCode: VideoValidationErrorCode = fragment.videoFileAnalyser.validate(videoDetailString)
            when(errorCode) {
                VideoValidationErrorCode.OK -> {
                    val viewModel: UploadVideoViewModel = fragment.viewModel
                    viewModel.pendingUpload = videoDetailString
                    // When an item is already selected, the upload becomes a replacement:
                    // READY_ITEM turns into REPLACE_ITEM, and every other mode, including
                    // REPLACE_ITEM itself, becomes REPLACE_PAGE_ITEM.
                    if (viewModel.selectedItem != null) {
                        val editMode: EditItemMode = viewModel.editMode
                        if (editMode == EditItemMode.READY_ITEM) {
                            viewModel.editMode = EditItemMode.REPLACE_ITEM
                        }
                        else {
                            viewModel.editMode = EditItemMode.REPLACE_PAGE_ITEM
                        }
                    }
                    // Board change notifications stop reaching boardObserver before
                    // uploadSelectedMedia runs, and only after pendingUpload and editMode have
                    // been set.
                    viewModel.contentRepository.boardChanges().unsubscribe(viewModel.boardObserver)
                    viewModel.uploadSelectedMedia()
                    return
                }
                VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE -> {
                    val errorResId: Int = R.string.video_upload_error_wrong_file_type_description
                    val description: String = fragment.getString(errorResId)
                    // substringAfterLast returns the whole name when there is no dot. So
                    // "clip.mov" gives "mov", "clip" gives "clip", and a null name gives an empty
                    // string. "%@" in the description then becomes ".mov", ".clip" or "." in turn.
                    val extString: String =
                        videoDetailString.name?.substringAfterLast('.') ?: ""
                    val errorMsg: String = description.replace("%@", ".$extString")
                    val title: Int = R.string.video_upload_error_wrong_file_type_title
                    // The type and size errors log null for the minute count; only the length
                    // error passes one.
                    AnalyticsHelper.logEvent(
                        VideoUploadErrorEvent(
                            null,
                            "file_type",
                        )
                    )
                    val dialog = MessageDialog(fragment.activity as Context)
                    dialog.title(title, null)
                    dialog.message(text = errorMsg)
                    dialog.button(R.string.ok, FileTypeErrorButtonListener())
                    dialog.show()
                    return
                }
                VideoValidationErrorCode.FILE_TOO_BIG -> {
                    val title: Int = R.string.video_upload_error_too_large_title
                    AnalyticsHelper.logEvent(
                        VideoUploadErrorEvent(
                            null,
                            "file_size",
                        )
                    )
                    val dialog = MessageDialog(fragment.activity as Context)
                    dialog.title(title, null)
                    dialog.message(R.string.video_upload_error_too_large_description)
                    dialog.button(R.string.ok, FileSizeErrorButtonListener())
                    dialog.show()
                    return
                }
                VideoValidationErrorCode.FILE_TOO_LONG -> {
                    // Integer division by 60_000 rounds down and a null duration counts as 0, so
                    // 150_000 gives 2 and 59_999 gives 0. The number goes only into the logged
                    // event, not into the dialog text.
                    val minutes = (videoDetailString.duration ?: 0) / 60_000
                    val title: Int = R.string.video_upload_error_too_long_title
                    val body: Int = R.string.video_upload_error_too_log_description
                    AnalyticsHelper.logEvent(
                        VideoUploadErrorEvent(
                            minutes, "too_long"
                        )
                    )

                    val dialog = MessageDialog(fragment.activity as Context)
                    dialog.title(title, null)
                    dialog.message(body)
                    dialog.button(R.string.ok, FileLengthErrorButtonListener())
                    dialog.show()
                    return
                }
            }

        }
        else {
            // readMetadata returned null, so nothing is validated or uploaded and only the
            // uploadfile_doesnotexist toast is shown.
            Toast.makeText(
                fragment.context,
                R.string.uploadfile_doesnotexist,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
