/*
 * Models a video thumbnail load as loading, loaded with thumbnail and title, or failed.
 */
package app.contenteditor

sealed class VideoThumbnailState {
    data object LOADING_THUMB: VideoThumbnailState()
    class Loaded(
        val videoThumbnail: String,
        val videoTitle: String): VideoThumbnailState()
    data object LOADING_THUMB_ERROR: VideoThumbnailState()
}
