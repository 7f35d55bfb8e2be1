package app.teltabex

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.repository.ContentRepository
import app.firstboard.BoardTab
import app.firstboard.FirstBoardUiState
import app.firstboard.ItemVisibility
import app.firstboard.LinkData
import app.firstboard.MessageData
import app.firstboard.UploadFileData
import app.garvetix.GarveTix
import app.install.ExternalAppStateProvider
import app.media.MediaRepository
import app.util.getFileName
import app.video.CacheKeys
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * The quick-replies first-board flow (RepliesBoardFragment): images, links, messages and PDFs are
 * collected step by step, then saved as the user's "Quick replies" board (saveBoardCoroutine).
 * [localSource] keeps the cached board list the new board is put first in.
 */
class FirstBoardViewModel(
    val contentRepository: ContentRepository,
    val mediaRepository: MediaRepository,
    val garveTix: GarveTix,
    val firebaseAuth: FirebaseAuth,
    val externalAppStateProvider: ExternalAppStateProvider,
    val localSource: PrefsRepository,
    val prefsRepository: PrefsRepository,
) : ViewModel() {

    /** The saved board's id, set by saveBoardCoroutine; null until the board is saved. */
    var boardId: String? = null

    val uiState = MutableStateFlow(
        FirstBoardUiState(
            BoardTab.IMAGES, false, emptyList(), false, mutableListOf(), false, mutableListOf(),
            false, emptyList(), ItemVisibility.SKIP, false, false, false,
        )
    )

    fun state(): FirstBoardUiState = uiState.value

    fun selectTab(tab: BoardTab) = update { it.copy(activeCard = tab) }

    fun showHint() = setHint(true)

    fun hideHint() = setHint(false)

    private fun setHint(shown: Boolean) = update {
        when (it.activeCard) {
            BoardTab.IMAGES -> it.copy(imagesActionButtonExtended = shown)
            BoardTab.LINKS -> it.copy(linksButtonSetVisible = shown)
            BoardTab.MESSAGES -> it.copy(messagesButtonSetVisible = shown)
            BoardTab.PDFS -> it.copy(pdfsActionButtonExtended = shown)
        }
    }

    /** Adds the picked image and uploads it; a cancelled pick (null) adds nothing. */
    fun uploadMedia(uri: Uri?) {
        uri ?: return
        val file = UploadFileData(CacheKeys.randomString(10), uri, null, null, null, null)
        update { it.copy(imageList = it.imageList + file) }
        upload(file, "image/*")
    }

    /** Adds the picked PDF, titled by its file name, and uploads it; null adds nothing. */
    fun uploadDocument(uri: Uri?) {
        uri ?: return
        val file = UploadFileData(CacheKeys.randomString(10), uri, null, getFileName(uri), null, null)
        update { it.copy(pdfList = it.pdfList + file) }
        upload(file, "application/pdf")
    }

    private fun upload(file: UploadFileData, mimeType: String) {
        mediaRepository.uploadFile(file.id, null, mimeType, file.localFileUri!!, true, null, { path ->
            replaceFile(file.copy(remoteFileLink = path))
        }, { error ->
            replaceFile(file.copy(errorUploading = error))
        })
    }

    private fun replaceFile(file: UploadFileData) = update { state ->
        state.copy(
            imageList = state.imageList.map { if (it.id == file.id) file else it },
            pdfList = state.pdfList.map { if (it.id == file.id) file else it },
        )
    }

    fun removeImage(id: String) = update { state -> state.copy(imageList = state.imageList.filterNot(ItemIdMatcher(id))) }

    /** The image card's close button hands a nullable id; a null one removes nothing. */
    @JvmName("removeUploadedImage")
    fun removeImage(id: String?) { if (id != null) removeImage(id) }

    fun removePdf(id: String) = update { state -> state.copy(pdfList = state.pdfList.filterNot(ItemIdMatcher(id))) }

    fun addLink(link: String, pasted: Boolean) =
        update { it.copy(linkList = (it.linkList + LinkData(CacheKeys.randomString(10), link)).toMutableList()) }

    fun removeLink(id: String) = update { state -> state.copy(linkList = state.linkList.filterNot(LinkIdMatcher(id)).toMutableList()) }

    fun addMessage(text: String) = saveMessage(null, null, text)

    /** A null id adds a new message; otherwise the message with that id gets the new title and text. */
    fun saveMessage(id: String?, title: String?, text: String) = update { state ->
        val messages = if (id == null) {
            state.messageList + MessageData(CacheKeys.randomString(10), title, text)
        } else {
            state.messageList.map { if (it.id == id) MessageData(id, title, text) else it }
        }
        state.copy(messageList = messages.toMutableList())
    }

    fun removeMessage(id: String) = update { state -> state.copy(messageList = state.messageList.filterNot(MessageIdMatcher(id)).toMutableList()) }

    /**
     * Next (or Skip) moves to the following step. On the last step the board is saved when it
     * has content, then the flow goes on to the messenger screen when one of the messaging apps is
     * installed and to the closing screen otherwise; with no content it goes to the main screen.
     */
    fun onNextClick(state: FirstBoardUiState) {
        if (state.footerButtonState == ItemVisibility.HIDDEN) return
        val tabs = BoardTab.values()
        if (state.activeCard.ordinal < tabs.size - 1) {
            selectTab(tabs[state.activeCard.ordinal + 1])
            return
        }
        if (state.imageList.isEmpty() && state.linkList.isEmpty() && state.messageList.isEmpty() && state.pdfList.isEmpty()) {
            update { it.copy(navigateToMainScreen = true) }
            return
        }
        update { it.copy(footerButtonState = ItemVisibility.HIDDEN) }
        viewModelScope.launch {
            saveBoardCoroutine(this@FirstBoardViewModel)
            val messenger = externalAppStateProvider.isWhatsAppInstalled() ||
                externalAppStateProvider.isMessengerInstalled() || externalAppStateProvider.isTelegramInstalled()
            uiState.update { it.copy(navigateToMessengerScreen = messenger, navigateToClosingScreen = !messenger) }
        }
    }

    /** Applies [change] and sets the footer button for the active step: Next once it has items, else Skip. */
    private fun update(change: (FirstBoardUiState) -> FirstBoardUiState) = uiState.update { old ->
        val state = change(old)
        if (state.footerButtonState == ItemVisibility.HIDDEN) return@update state
        val items = when (state.activeCard) {
            BoardTab.IMAGES -> state.imageList
            BoardTab.LINKS -> state.linkList
            BoardTab.MESSAGES -> state.messageList
            BoardTab.PDFS -> state.pdfList
        }
        state.copy(footerButtonState = if (items.isEmpty()) ItemVisibility.SKIP else ItemVisibility.NEXT)
    }
}
