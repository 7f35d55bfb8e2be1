/*
 * Maps each clip state from the media flow onto the view model's thumbnailState: failure, loading
 * and loaded each become the matching VideoThumbnailState.
 */
package app.contenteditor

import app.video.ClipInfoState
import kotlinx.coroutines.flow.FlowCollector

class VideoThumbnailCollector(val viewModel: MediaEditorViewModel) : FlowCollector<ClipInfoState> {
    override suspend fun emit(value: ClipInfoState) {
        // setValue must be called on the main thread, so the collecting coroutine has to run
        // there.
        viewModel.thumbnailState.setValue(
            when (value) {
                is ClipInfoState.Failed -> VideoThumbnailState.LOADING_THUMB_ERROR
                is ClipInfoState.Loaded -> VideoThumbnailState.Loaded(
                    value.clipInfo.thumbnail ?: "",
                    value.clipInfo.title ?: ""
                )
                ClipInfoState.Loading -> VideoThumbnailState.LOADING_THUMB
            }
        )
    }
}
