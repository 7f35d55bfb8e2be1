/*
 * Holds the messages screen state in one StateFlow and builds its items from repository data,
 * board activation and the edit, delete and view-count permissions. Public actions launch helper
 * coroutine objects in viewModelScope, while reactions, removals, refresh and feed updates replace
 * items through _state.update copies. close marks the view model closed, reports a pending board
 * to BoardObserver and clears isRefreshing, which BoardsRefreshHandler will not set again once
 * isClosed is true.
 */
package app.messages

import uistate.MessagesUiState
import app.pelletra.CalvoRiaRepository
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.deeplink.LinkHandler
import app.media.MediaRepository
import app.message.coroutines.MessageBaseViewModel
import app.messages2.MessagePresentationModel
import app.messages2.Reaction
import app.messages3.MessagesRepository
import app.observer.BoardObserver
import app.quota.ActionSpec
import app.remoteconfig.ConfigRepository
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import prefs.PrefsRepository

class MessagesViewModel(
    messagesRepository: MessagesRepository,
    val deepLinkRepository: LinkHandler,
    userRepository: UserRepository,
    val messageDataToPresentationMapper: MessagePresentationMapper,
    val messageReactionPresentationModelBuilder: ReactionPresentationModelBuilder,
    val configRepository: ConfigRepository,
    actionResolver: ContentSource,
    contentRepository: ContentRepository,
    firebaseAuth: FirebaseAuth,
    calvoRiaRepository: CalvoRiaRepository,
    mediaRepository: MediaRepository,
    prefsRepository: PrefsRepository
) : MessageBaseViewModel(
    actionResolver, messagesRepository, calvoRiaRepository, contentRepository, mediaRepository,
    prefsRepository, userRepository
) {

    /**
     * Public and written by outside handlers as well, so every change goes through update on a
     * copy of the current state.
     */
    val _state = MutableStateFlow(MessagesUiState())
    val state: StateFlow<MessagesUiState> = _state.asStateFlow()
    val messageCache = mutableMapOf<Any, Any>()
    internal val _events = Mutex()
    /**
     * Read once at construction; empty when no user is signed in or the user has no email.
     */
    val currentUserEmail = firebaseAuth.currentUser?.email ?: ""
    /**
     * Board reported to BoardObserver by close; nothing is reported while it is null.
     */
    var pendingBoardId: String? = null
    var isInitialized = false
    /**
     * Set only by close and never reset here; BoardsRefreshHandler stops setting isRefreshing once
     * it is true.
     */
    var isClosed = false

    /**
     * Replaces the whole items list and clears isLoading. A message's node serves as its board id:
     * it counts as from an updates board when the user's updatesBoards entries, each passed
     * through getSecondSegment, contain it, and as active when an activated board has that id.
     */
    internal suspend fun collectMessageStates(items: List<MessageDataModel>) {
        // Null when there is no user, and then no message counts as from an updates board.
        val updateBoardIds = userRepository.getUser()?.updatesBoards?.map {
            it.getSecondSegment()
        }

        val activeBoardIds = boards.filter { it.activated }.map { it.boardId }

        _state.update { current ->
            current.copy(
                isLoading = false,
                items = items.map { messageDataModel ->
                    val isFromUpdateBoard = updateBoardIds?.contains(messageDataModel.node) ?: false
                    val isActiveBoard = activeBoardIds.contains(messageDataModel.node)

                    // Missing sender, node or owner ids become empty strings before the edit,
                    // delete and view-count checks.
                    val senderId = messageDataModel.sender?.id ?: ""
                    val boardId = messageDataModel.node ?: ""
                    val boardOwnerId = messageDataModel.boardOwnerId ?: ""

                    messageDataToPresentationMapper.toPresentationModel(
                        messageDataModel,
                        isFromUpdateBoard,
                        isActiveBoard,
                        canEditMessage(senderId, boardId, boardOwnerId),
                        canDeleteMessage(senderId, boardId, boardOwnerId),
                        performBoardAction(
                            ActionSpec.ViewMessageCount,
                            boardId
                        )
                    )
                }
            )
        }
    }

    /**
     * Collects the messages of every board (boardId null) or of one board, and the deep-link
     * events, until the view model is cleared.
     */
    fun subscribeToData(boardId: String?, userRole: String?) {
        // Each call launches two new coroutines, so calling again adds another pair of collectors.
        viewModelScope.launch { SubscribeToDataCoroutine(this@MessagesViewModel, boardId, userRole).run() }
        viewModelScope.launch { ObserveEventsCoroutine(this@MessagesViewModel).run() }
    }

    /** Marks the shown messages among messageIds as read, and keeps them for markMessagesAsRead. */
    fun scheduleMarkMessagesAsRead(messageIds: List<String>) {
        viewModelScope.launch { ScheduleMarkAsReadCoroutine(this@MessagesViewModel, messageIds).run() }
    }

    /** Sends the messages kept by scheduleMarkMessagesAsRead to the backend, one call per board. */
    fun markMessagesAsRead() {
        viewModelScope.launch { MarkMessagesAsReadCoroutine(this@MessagesViewModel).run() }
    }

    fun scrollToTop() {
        viewModelScope.launch { ScrollToTopCoroutine(this@MessagesViewModel).run() }
    }

    /**
     * Applies update only to items whose messageId matches; every other item keeps its instance,
     * and an unknown id leaves the contents unchanged.
     */
    fun updateMessage(
        message: MessagePresentationModel,
        update: MessagePresentationModel.() -> MessagePresentationModel
    ) {
        _state.update { current ->
            current.copy(
                items = current.items.map { item ->
                    if (message.messageId == item.messageId) update(item) else item
                }
            )
        }
    }

    /** Shows reaction as the user's reaction at once, then sends it. */
    fun addReaction(message: MessagePresentationModel, reaction: Reaction) {
        updateMessage(message, MessageTransformer(Ref.ObjectRef(), this, reaction))
        scheduleAddMessageReaction(message, reaction.emoji)
    }

    /** Takes reaction off the counts at once, then sends the removal. */
    fun removeReaction(message: MessagePresentationModel, reaction: Reaction) {
        updateMessage(message, MessageKeyMapper(this, reaction))
        scheduleDeleteMessageReaction(message, reaction.emoji)
    }

    /**
     * Drops every item with that id; an unknown id leaves the items unchanged.
     */
    override fun removeMessage(messageId: String) {
        _state.update { current ->
            current.copy(
                items = current.items.filter { item ->
                    item.messageId != messageId
                }
            )
        }
    }

    /**
     * Recomputes board activation, view-count visibility and menu items for the messages already
     * shown, without reloading them from the repository.
     */
    override fun refresh() {
        viewModelScope.launch {
            val activeBoardIds = boards.filter { it.activated }.map { it.boardId }

            _state.update { current ->
                current.copy(isLoading = false, items = _state.value.items.map { message ->
                    message.copy(
                        isBoardActive = activeBoardIds.contains(message.boardId),
                        showViewCount = performBoardAction(
                            ActionSpec.ViewMessageCount,
                            message.boardId
                        ),
                        menuItems = MessagePresentationMapper.buildMenuItems(
                            canEditMessage(message.senderId, message.boardId, message.boardOwnerId),
                            canDeleteMessage(message.senderId, message.boardId, message.boardOwnerId)
                        )
                    )
                })
            }
        }
    }

    /**
     * Only toggles isFeedUpdating; items and the loading flags are left as they are.
     */
    override fun updateFeedState(isUpdating: Boolean) {
        _state.update { current ->
            current.copy(isFeedUpdating = isUpdating)
        }
    }

    /**
     * isClosed is set first, then BoardObserver is told about the pending board, keyed by the
     * current user id or an empty string, and last isRefreshing is cleared.
     */
    fun close() {
        isClosed = true
        // Skipped when no board is pending; pendingBoardId is not cleared afterwards.
        pendingBoardId?.let {
            BoardObserver.notifyClosed(
                key = currentUser?.id ?: "",
                boardId = it
            )
        }
        _state.update { current ->
            current.copy(isRefreshing = false)
        }
    }
}
