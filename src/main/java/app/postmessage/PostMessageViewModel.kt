package app.postmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.galvonex.SharedMembers
import app.data.user.UserRepository
import app.timing.logEvent as trackEvent
import app.messages3.MessagesRepository
import analytics2.AnalyticsHelper
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

internal class PostMessageViewModel(
    val messagesRepository: MessagesRepository,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts with no attached keys.
     */
    internal val uiState = MutableStateFlow(PostMessageUiState(attachedKeys = emptyList()))

    /**
     * Read-only view of uiState for observers.
     */
    @JvmField
    internal val scope = uiState.asStateFlow()

    /**
     * Stays null until OnViewCreateContinuation stores the first shared-board value.
     */
    internal var pendingMessage: SharedMembers? = null
    /** The id of the board posted to, for the analytics of attached content. */
    internal var draftText: String? = null

    internal val firebaseAuth = Firebase.auth

    // region logs

    companion object {
        @JvmStatic
        @JvmName("logEvent")
        internal fun logEvent(event: String) {
            trackEvent(event, AnalyticsHelper, false)
        }
    }

    // endregion

    /**
     * Shows the attachments of the message being edited, newest first as given, and reads the
     * board's members once for the post analytics.
     */
    fun loadBoard(boardOwnerId: String?, boardId: String?, attachments: List<FolderItem>?) {
        draftText = boardId
        uiState.update { state ->
            state.copy(attachedKeys = attachments.orEmpty().map {
                FolderItemState(it, SelectionState.DELETE_ACTIVE, false)
            })
        }
        if (boardOwnerId != null && boardId != null) {
            viewModelScope.launch { OnViewCreateContinuation(this@PostMessageViewModel, boardOwnerId, boardId)() }
        }
    }

    /**
     * Posts a new message, or updates messageId when it is given, with the attached items. The
     * screen closes right after asking, so the call is not cancelled with its view model.
     */
    fun submitPost(
        boardOwnerId: String?,
        boardId: String?,
        title: String,
        text: String,
        messageId: String?,
        isFromBoard: Boolean
    ) {
        viewModelScope.launch(NonCancellable) {
            PostOrUpdateMessageContinuation(messageId, this@PostMessageViewModel, boardOwnerId, boardId, title, text, isFromBoard)()
        }
    }

    fun attachmentTypeNames() = uiState.value.attachedKeys.map {
        // Reads uiState once, so the list reflects attachments at call time only.
        it.folderItem.type.typeName
    }.let {
        ArrayList(it)
    }

    fun attachmentItems() = uiState.value.attachedKeys.map {
        it.folderItem
    }.let { ArrayList(it) }
}
