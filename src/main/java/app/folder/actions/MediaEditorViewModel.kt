package app.folder.actions

import app.calvoria.CalvoRiaBaseViewModel
import app.pelletra.CalvoRiaRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.media.MediaRepository
import analytics2.PrefsWrapper
import androidx.lifecycle.MutableLiveData

/**
 * Holds the PDF pick stream that the result handlers post to and PdfStateObserver renders.
 */
class MediaEditorViewModel(
    val mediaRepository: MediaRepository,
    calvoRiaRepository: CalvoRiaRepository,
    userRepository: UserRepository,
    analyticsPrefsHelper: PrefsWrapper,
    actionResolver: ContentSource
) : CalvoRiaBaseViewModel(
    calvoRiaRepository = calvoRiaRepository,
    userRepository = userRepository,
    analyticsPrefsHelper = analyticsPrefsHelper,
    actionResolver = actionResolver
) {

    /**
     * Carries Picked, Failed and Idle states for the preview screen.
     */
    val events: MutableLiveData<PdfPickResult> = MutableLiveData()

}
