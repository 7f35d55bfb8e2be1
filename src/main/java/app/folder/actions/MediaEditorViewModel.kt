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

    /** Loads the PDF behind the item's [text]: Idle while loading, then Picked with its uri, or Failed. */
    fun downloadContent(text: String) {
        mediaRepository.loadMediaUri(
            text,
            { events.postValue(PdfPickResult.Idle) },
            { uri -> events.postValue(PdfPickResult.Picked(uri, null)) },
            { events.postValue(PdfPickResult.Failed(PdfLoadError.FILE_CORRUPTED)) },
        )
    }

    /** The PDF screen's names for the share-limit popup's state and its hide. */
    fun isShareLimitDialogVisible(): Boolean = shareLimitPopupVisibleState

    fun hideShareLimitDialog(isJustWait: Boolean) = hideShareLimitPopup(isJustWait)
}
