/*
 * Suspends while collecting the media state flow for url, passing each state to
 * VideoThumbnailCollector.
 */
package app.contenteditor

suspend fun collectVideoThumbnail(viewModel: MediaEditorViewModel, url: String) {
    viewModel.mediaRepository.observeMediaState(url)
        .collect(VideoThumbnailCollector(viewModel))
}
