/*
 * Reads a video's dimensions, duration and MIME type through MediaMetadataRetriever, and its
 * display name and size through the content resolver. validate then checks those fields against
 * extension, size and duration limits, and treats a missing size or duration as zero.
 */
package app.video

import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_MIMETYPE
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.provider.OpenableColumns
import co.selnenia.blisskeyboard.BoardsApp

object VideoFileUtils {

    // 512 MB
    private const val MAX_VIDEO_SIZE = 536_870_912L

    // 10 minutes in milliseconds
    private const val MAX_VIDEO_DURATION = 600_000

    /**
     * Returns null only when the data source can't be set; metadata that is missing later just
     * leaves its field null.
     */
    fun readMetadata(fileUri: Uri): VideoFileInfo? {
        val videoFileInfo = VideoFileInfo(uri = fileUri)
        val metadataRetriever = MediaMetadataRetriever()

        try {
            val context = BoardsApp.appContext
            metadataRetriever.setDataSource(context, fileUri)
        } catch (e: Exception) {
            // Release here because this early return skips the release further down.
            metadataRetriever.release()
            return null
        }

        val orientationStr = metadataRetriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)
        val orientation = orientationStr?.toIntOrNull()

        // Example: a clip stored as 1920x1080 with rotation 90 is reported as width 1080 and
        // height 1920.
        if ((orientation == 90 || orientation == 270)) {
            // Mobile camera records in the original orientations and rotates
            // the image depending on the orientation
            // To get actual video dimensions we need to swap width and height
            videoFileInfo.apply {
                height = metadataRetriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                width = metadataRetriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            }
        } else {
            videoFileInfo.apply {
                width = metadataRetriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                height = metadataRetriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            }
        }

        // Duration comes back as a millisecond string; a non-numeric value becomes null.
        videoFileInfo.duration = metadataRetriever.extractMetadata(METADATA_KEY_DURATION)?.toIntOrNull()
        videoFileInfo.mime = metadataRetriever.extractMetadata(METADATA_KEY_MIMETYPE)
        metadataRetriever.release()

        // A null cursor or an empty result leaves name and size null.
        val cursor = BoardsApp.appContext.contentResolver.query(
            fileUri, null, null, null, null)
        cursor?.use { c ->
            if (c.moveToFirst()) {
                val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = c.getColumnIndex(OpenableColumns.SIZE)
                videoFileInfo.name = c.getString(nameIndex)
                videoFileInfo.size = c.getLong(sizeIndex)
            }
        }

        return videoFileInfo
    }

    fun validate(videoFileInfo: VideoFileInfo): VideoValidationErrorCode {
        // Last four characters, lowercased: "clip.MOV" gives ".mov". A null name gives null, which
        // fails the check.
        val ext = videoFileInfo.name?.takeLast(4)?.lowercase()
        if (ext != ".mp4" && ext != ".mov") {
            return VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE
        }
        // Example: 600 MB is 629,145,600 bytes, above the 536,870,912-byte limit, so the result is
        // FILE_TOO_BIG.
        if ((videoFileInfo.size ?: 0L) > MAX_VIDEO_SIZE) {
            return VideoValidationErrorCode.FILE_TOO_BIG
        }
        // The checks run in order, so a file that is both too big and too long reports
        // FILE_TOO_BIG.
        if ((videoFileInfo.duration ?: 0) > MAX_VIDEO_DURATION) {
            return VideoValidationErrorCode.FILE_TOO_LONG
        }
        return VideoValidationErrorCode.OK
    }
}
