package app.contenteditor

import androidx.lifecycle.MutableLiveData
import analytics2.PrefsWrapper as AnalyticsPrefsHelper
import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.media.MediaRepository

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
}
