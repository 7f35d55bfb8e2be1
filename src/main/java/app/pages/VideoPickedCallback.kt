/*
 * Receives the video picker's result and decides whether to upload the video. Metadata is read
 * from the chosen Uri and validated, then either handed to the view model for upload or turned
 * into an analytics event plus an error dialog. A null Uri does nothing, unreadable metadata shows
 * a toast, and each rejection reason gets its own title, message and analytics reason string.
 */
package app.pages

import analytics2.AnalyticsHelper
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.analytics2.VideoUploadErrorEvent
import com.afollestad.materialdialogs.MaterialDialog
import co.selnenia.blisskeyboard.R

class VideoPickedCallback(private val fragment: PageFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        // Label of the single button on every error dialog below
        val buttonLabel: Int? = 2131951711
        if (uri != null) {
            val readMetadata = fragment.videoFileUtils.readMetadata(uri)
            if (readMetadata == null) {
                // Toast duration 1 is Toast.LENGTH_LONG. Returning here skips validation, because
                // there is no metadata to check.
                Toast.makeText(fragment.context, R.string.cant_read_file_error, 1).show()
                return
            }
            val validateVideoFile = fragment.videoFileUtils.validate(readMetadata)
            // 0: valid, 1: unsupported file type, 2: file too large, 3: video too long
            when (validateVideoFile.ordinal) {
                0 -> {
                    fragment.viewModel.uploadVideo(readMetadata, fragment.router)
                }
                1 -> {
                    // Takes the text after the last dot of the file name. For example, "clip.mkv"
                    // gives "mkv", and the message shows ".mkv" in place of %@. A name without a
                    // dot yields the whole name, and a null name gives just ".".
                    val fileType = readMetadata.name?.substringAfterLast('.') ?: ""
                    val localizedString = fragment.getString(R.string.video_upload_alert_file_type_message).replace("%@", ".$fileType")
                    AnalyticsHelper.logEventLocal(VideoUploadErrorEvent(null, "file_type"))
                    // Requires the fragment to be attached, since a null activity fails this cast.
                    val alertDialogBuilder = MaterialDialog(fragment.activity as Context)
                    alertDialogBuilder.title(R.string.video_upload_alert_file_type_title, null)
                    alertDialogBuilder.message(null, localizedString)
                    val dismissOnClick = DialogDismissAction
                    alertDialogBuilder.positiveButton(buttonLabel, click = dismissOnClick)
                    alertDialogBuilder.show()
                }
                2 -> {
                    AnalyticsHelper.logEventLocal(VideoUploadErrorEvent(null, "file_size"))
                    val alertDialogBuilder = MaterialDialog(fragment.activity as Context)
                    alertDialogBuilder.title(R.string.video_upload_alert_file_size_title, null)
                    alertDialogBuilder.message(R.string.video_upload_alert_file_size_message)
                    val dismissOnClick = DialogCloseAction
                    alertDialogBuilder.positiveButton(buttonLabel, click = dismissOnClick)
                    alertDialogBuilder.show()
                }
                3 -> {
                    // Integer division by 60000 turns a duration of 185000 into 3 and drops the
                    // remainder; a null duration logs 0.
                    AnalyticsHelper.logEventLocal(VideoUploadErrorEvent((readMetadata.duration ?: 0) / 60000, "too_long"))
                    val alertDialogBuilder = MaterialDialog(fragment.activity as Context)
                    alertDialogBuilder.title(R.string.video_upload_alert_length_title, null)
                    alertDialogBuilder.message(R.string.video_upload_alert_length_message)
                    val dismissOnClick = DialogHideAction
                    alertDialogBuilder.positiveButton(buttonLabel, click = dismissOnClick)
                    alertDialogBuilder.show()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
