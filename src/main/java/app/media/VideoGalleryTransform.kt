/*
 * Copies a downloaded video into the device's MediaStore video collection when a DownloadStarted
 * state arrives, then emits DownloadStarted carrying the new gallery URI in place of the source
 * one; all other states pass through unchanged. On Android Q and newer the row is inserted under
 * Movies with IS_PENDING set to 1, filled with the bytes, then updated to 0 so the gallery lists
 * it only once the copy is done.
 */
package app.media

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import co.selnenia.blisskeyboard.BoardsApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import download.DownloadState

/**
 * Save the downloaded video to the gallery.
 */
class VideoGalleryTransform(
    private val flow: Flow<DownloadState>,
    private val repository: MediaRepositoryImpl
) {
    suspend fun transform(collector: FlowCollector<DownloadState>) {
        flow.collect(VideoGalleryCollector(collector, repository))
    }

    private class VideoGalleryCollector(
        private val downstream: FlowCollector<DownloadState>,
        private val repository: MediaRepositoryImpl
    ) : FlowCollector<DownloadState> {
        override suspend fun emit(value: DownloadState) {
            when (value) {
                is DownloadState.DownloadStarted -> {
                    val context = BoardsApp.appContext
                    // The incoming state must carry a URI; a null one throws NullPointerException
                    // here.
                    val uri = value.uri!!

                    // Save video to gallery
                    val resolver = context.contentResolver
                    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }

                    val videoDetails = ContentValues().apply {
                        // The name comes from the current epoch milliseconds, e.g.
                        // video_1700000000000, and the MIME type is always mp4 whatever the source
                        // is.
                        put(MediaStore.Video.Media.DISPLAY_NAME, "video_${System.currentTimeMillis()}")
                        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                            put(MediaStore.Video.Media.IS_PENDING, 1)
                        }
                    }

                    // insert returns null if the row cannot be created; then no copy happens and
                    // DownloadStarted is emitted with a null URI.
                    val videoUri = resolver.insert(collection, videoDetails)

                    videoUri?.let { galleryUri ->
                        // Copy video to gallery
                        resolver.openOutputStream(galleryUri).use { outputStream ->
                            resolver.openInputStream(uri)?.use { inputStream ->
                                inputStream.copyTo(outputStream!!)
                            }
                        }

                        // Mark video as complete
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Clearing first means the update sends only IS_PENDING = 0, leaving
                            // the columns set at insert untouched.
                            videoDetails.clear()
                            videoDetails.put(MediaStore.Video.Media.IS_PENDING, 0)
                            resolver.update(galleryUri, videoDetails, null, null)
                        }
                    }

                    // Emit the state with the gallery URI
                    downstream.emit(DownloadState.DownloadStarted(videoUri))
                }

                else -> downstream.emit(value)
            }
        }
    }
}
