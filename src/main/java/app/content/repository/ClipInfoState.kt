package app.content.repository

import co.selnenia.blisskeyboard.data.models.content.Folder

/** Progress of getting one folder of a board: Loading, then Loaded with the folder or Failed. */
sealed class ClipInfoState {
    object Loading : ClipInfoState()

    data class Loaded(val folder: Folder) : ClipInfoState()

    data class Failed(val message: String) : ClipInfoState()
}
