package app.contenteditor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import analytics2.PrefsWrapper as AnalyticsPrefsHelper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.Folder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adds media lookup to the board editor view model. thumbnailState starts with no value, so
 * observers get nothing until the first emission.
 */
class MediaEditorViewModel(
    mediaRepository: MediaRepository,
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: AnalyticsPrefsHelper,
    actionResolver: ContentSource
) : CalvoRiaBaseViewModel(calvoRiaRepository, userRepository, analyticsPrefsHelper, actionResolver) {

    val mediaRepository: MediaRepository
    val thumbnailState: MutableLiveData<VideoThumbnailState>

    init {
        this.mediaRepository = mediaRepository
        thumbnailState = MutableLiveData<VideoThumbnailState>()
    }

    /** Emits on each change of the current folder, so the video preview re-checks its save item. */
    val showNavButtons: Flow<Folder?> get() = calvoRiaRepository.getCurrentFolderFlow()

    /** Whether the viewed item sits in a folder of the current board. */
    val folderSource: Boolean get() = calvoRiaRepository.getCurrentFolderId() != null

    /** True while the save item enters save mode; false while save mode is on. */
    val saveSelectionEnabled = MutableStateFlow(true)

    /** Whether the last save mode ended with the item saved. */
    val isSaved = MutableStateFlow(false)

    fun enableSaveMode() {
        saveSelectionEnabled.value = false
    }

    fun disableSaveMode(saved: Boolean) {
        isSaved.value = saved
        saveSelectionEnabled.value = true
    }

    /** Looks up the thumbnail and title of the video at [url], posting each state to thumbnailState. */
    fun collectThumbnails(url: String) {
        viewModelScope.launch { collectVideoThumbnail(this@MediaEditorViewModel, url) }
    }
}
