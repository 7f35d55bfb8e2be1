package app.postmessage

import androidx.lifecycle.ViewModel
import app.galvonex.SharedMembers
import app.data.user.UserRepository
import app.events.trackEvent
import app.messages3.MessagesRepository
import analytics2.AnalyticsHelper
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
    internal val scope = uiState.asStateFlow()

    /**
     * Stays null until OnViewCreateContinuation stores the first shared-board value.
     */
    internal var pendingMessage: SharedMembers? = null
    internal var notificationText: String? = null

    private val auth = Firebase.auth

    // region logs

    companion object {
        internal fun logEvent(event: String) {
            trackEvent(event, AnalyticsHelper, false)
        }
    }

    // endregion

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
