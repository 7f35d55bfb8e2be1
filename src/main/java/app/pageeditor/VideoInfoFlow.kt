package app.pageeditor

import app.pages.PagesViewModel
import app.video.ClipInfoState
import co.selnenia.blisskeyboard.data.models.LoadingState
import co.selnenia.blisskeyboard.data.models.VideoInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The title and thumbnail of a video link, read from its host by the media repository, as the
 * page editor's video row shows them (VideoLoadingCoroutine); the description is the duration.
 */
fun PagesViewModel.loadVideoInfo(url: String): Flow<LoadingState<VideoInfo>> =
    mediaRepository.observeMediaState(url).map { state ->
        when (state) {
            is ClipInfoState.Loading -> LoadingState.Loading
            is ClipInfoState.Loaded -> LoadingState.Success(
                VideoInfo(state.clipInfo.title.orEmpty(), state.clipInfo.thumbnail.orEmpty(), state.clipInfo.description)
            )
            is ClipInfoState.Failed -> LoadingState.Error(state.error)
        }
    }
