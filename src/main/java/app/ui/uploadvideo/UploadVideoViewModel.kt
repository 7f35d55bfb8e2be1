package app.ui.uploadvideo

import analytics2.PrefsWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.boards.BoardsState
import app.calvoria.CalvoRiaBaseViewModel
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.media.MediaRepository
import app.pelletra.CalvoRiaRepository
import app.urls.UrlBuilder
import app.video.BoardUrlBuilder
import app.video.CacheKeys
import app.video.VideoFileInfo
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.VideoUploadEvent
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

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
    actionResolver: ContentSource,
    /** Outlives the screen: an upload that ends after the screen closed is still saved. */
    private val applicationScope: CoroutineScope,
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

    /** What the screen does with the picked file; a pick over a selected item makes it a replace. */
    var editMode: EditItemMode = EditItemMode.NEW_ITEM

    /** The board ("owner-board") and the folder the video item goes into. */
    var boardKey: String? = null
    var folderId: String? = null

    /** The picked file that passed the upload checks, waiting for its upload. */
    var pendingUpload: VideoFileInfo? = null

    /** While the screen is open: with no boards left there is nothing to add to, so it closes. */
    val boardObserver = Observer<BoardsState> { state ->
        if (state is BoardsState.Refreshing && state.boards.isEmpty()) viewModelScope.launch { eventChannel.emit(VideoUploadEvent.GO_BACK) }
    }

    /**
     * Uploads [pendingUpload] and saves it as the video item: a replace keeps the selected item and
     * puts the new file on it, otherwise a new item joins the folder. The title is the one typed,
     * else the file's name. A failed upload shows the snackbar.
     */
    fun uploadSelectedMedia() {
        val file = pendingUpload ?: return
        val replace = editMode == EditItemMode.REPLACE_ITEM || editMode == EditItemMode.REPLACE_PAGE_ITEM
        val item = selectedItem?.takeIf { replace } ?: FolderItem(type = ContentType.VIDEO_UPLOAD, parentFolderId = folderId)
        val extension = file.name?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.isNotEmpty() }
        val key = CacheKeys.randomString(28) + (extension?.let { ".$it" } ?: "")
        mediaRepository.uploadFile(key, null, file.mime, file.uri, true, null, { path ->
            pendingUpload = null
            item.title = getTitleState().text.ifBlank { item.title ?: file.name }
            item.text = path
            item.duration = file.duration
            item.imageWidth = file.width
            item.imageHeight = file.height
            selectedItem = item
            titleText.value = item.title ?: ""
            applicationScope.launch {
                calvoRiaRepository.saveFolderItem(item, boardKey)
                eventChannel.emit(VideoUploadEvent.ShowItem(item, item.title))
            }
        }, { viewModelScope.launch { eventChannel.emit(VideoUploadEvent.SHOW_SNACKBAR) } })
    }

    /** Shows or hides the daily share-limit popup of the video preview; hiding it is the upgrade choice. */
    fun setVisible(visible: Boolean) {
        if (visible) showShareLimitPopup() else hideShareLimitPopup(false)
    }

    /** The share-limit popup's wait ([isExit]) or upgrade choice: the popup closes. */
    fun onShareLimitPopupAction(isExit: Boolean) = hideShareLimitPopup(isExit)

    /** Deletes the previewed [item] from its folder. */
    fun removeFolder(item: FolderItem) = deleteItem(item.id)

    override fun onCleared() {
        contentRepository.boardChanges().unsubscribe(boardObserver)
        super.onCleared()
    }
}
