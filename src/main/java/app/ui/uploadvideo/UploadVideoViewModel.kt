package app.ui.uploadvideo

import analytics2.PrefsWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.calvoria.CalvoRiaBaseViewModel
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.media.MediaRepository
import app.pelletra.CalvoRiaRepository
import app.urls.UrlBuilder
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoUploadEvent
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The upload-video screen's view model: the selected video item, its title as edited and as
 * saved, and the screen's events (show the saved item, go back, snackbar).
 */
class UploadVideoViewModel(
    val mediaRepository: MediaRepository,
    val contentRepository: ContentRepository,
    userRepository: UserRepository,
    val firebaseAuth: FirebaseAuth,
    val envResolver: UrlBuilder,
    val shareUtils: BoardUrlBuilder,
    calvoRiaRepository: CalvoRiaRepository,
    analyticsPrefsHelper: PrefsWrapper,
    val garveTix: GarveTix,
    actionResolver: ContentSource
) : CalvoRiaBaseViewModel(calvoRiaRepository, userRepository, analyticsPrefsHelper, actionResolver) {

    /** The item being added or edited; null until a video is picked or an item is opened. */
    var selectedItem: FolderItem? = null

    /** The title as it was when the item was opened or last saved. */
    val titleText = mutableStateOf("")

    private val titleState = mutableStateOf(TextFieldValue(""))

    val eventChannel = MutableSharedFlow<VideoUploadEvent>()

    /** The title field's current value. */
    fun getTitleState(): TextFieldValue = titleState.value

    fun onTitleChanged(value: TextFieldValue) {
        titleState.value = value
    }
}
