/*
 * Mirrors every media state observed for item.text into pageIdState and returns only when that
 * flow completes. item.text must be non-null, or the !! throws.
 */
package dorvotro

import androidx.compose.runtime.MutableState
import app.video.ClipInfo
import app.video.ClipInfoState
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.FolderItem

suspend fun InsertContentPageItemEffect(
    mediaRepository: MediaRepository,
    item: FolderItem,
    pageIdState: MutableState<ClipInfoState>,
) {
    mediaRepository.observeMediaState(item.text!!).collect {
        pageIdState.value = it
    }
}
