package app.pageeditor

import androidx.compose.runtime.MutableState
import app.pages.PagesViewModel
import co.selnenia.blisskeyboard.data.models.LoadingState
import co.selnenia.blisskeyboard.data.models.VideoInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads video metadata and updates observable image state.
 */
suspend fun VideoLoadingCoroutine(
    viewModel: PagesViewModel,
    url: String,
    imageState: MutableState<LoadingState<VideoInfo>?>
) {
    // collect suspends until the flow completes or the effect is cancelled. Each emission replaces
    // the previous state rather than accumulating.
    viewModel.loadVideoInfo(url).collect(StateCollector(imageState))
}

/**
 * Writes every emitted loading state into [state].
 */
class StateCollector(
    private val state: MutableState<LoadingState<VideoInfo>?>
) : FlowCollector<LoadingState<VideoInfo>> {

    override suspend fun emit(value: LoadingState<VideoInfo>) {
        // Nothing is compared here. With a neverEqualPolicy state, every emission recomposes its
        // readers.
        state.value = value
    }
}
