package dorvotro

import androidx.compose.runtime.MutableState
import app.clip.ClipInfo
import app.clip.ClipInfoState
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.FolderItem

suspend fun InsertContentPageItemEffect(
    mediaRepository: MediaRepository,
    item: FolderItem,
    pageIdState: MutableState<ClipInfoState<ClipInfo>>,
) {
    // This throws if item.text is null. Each emitted state replaces pageIdState's value.
    mediaRepository.observeMediaState(item.text!!).collect {
        pageIdState.value = it
    }
}
