package app.panels

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.media.MediaRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import loadstate.ClipInfoState

/**
 * Holds the media repository used to resolve key images.
 */
class KeyGridViewModel(
    val mediaRepository: MediaRepository
) : ViewModel() {

    /**
     * Resolves an image key's link to a Uri the key can show: Loading until the media repository
     * answers, then Loaded with the Uri or Failed with its message.
     */
    fun loadImageUri(path: String): Flow<ClipInfoState<Uri>> = callbackFlow {
        send(ClipInfoState.Loading)
        mediaRepository.loadMediaUri(
            path,
            {},
            { uri -> trySend(ClipInfoState.Loaded(uri)); close() },
            { message -> trySend(ClipInfoState.Failed(message)); close() }
        )
        awaitClose()
    }
}
