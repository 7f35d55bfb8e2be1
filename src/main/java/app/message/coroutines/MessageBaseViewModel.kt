/*
 * Base view model for message screens. It tracks the signed-in user, the loaded board list and an
 * optional snapshot of board editor state, and derives board roles and edit and delete permissions
 * from them. Menu clicks, attachment taps and board activation are handed to command objects that
 * are built and invoked inside viewModelScope. Reaction changes are debounced on a separate
 * Default-dispatcher scope. Actions sent through emitAction come out of the events flow, the
 * snapshot taken by ensureEditorSnapshot is written back in onCleared, and the companion's
 * analytics helpers use no instance state.
 */
package app.message.coroutines

import app.messages2.UserAction
import prefs.PrefsRepository
import analytics.board.BoardEvent
import analytics.event.ClickEvent
import analytics.event.ErrorEvent
import analytics.event.ImpressionEvent
import analytics.event.ReactionType
import analytics.event.ScreenViewEvent
import analytics.event.SignupEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHelper
import app.analytics2.AnalyticsEvent as MappedEvent
import app.pelletra.CalvoRiaRepository
import app.galvonex.BoardMessage
import app.boards.BoardData2
import app.bottomsheet.BottomSheetMenuItem
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.map.putIfNotBlank
import app.media.MediaRepository
import app.messages2.MessagePresentationModel
import app.messages3.MessagesRepository
import app.quota.ActionSpec
import app.quota.QuotaStatus
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.activeBoardsLimitReached
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.messages2.Reaction

/**
 * The dependencies are internal rather than protected, so any code in the module can reach them,
 * not only subclasses.
 */
abstract class MessageBaseViewModel(
    internal val actionResolver: ContentSource,
    internal val messagesRepository: MessagesRepository,
    internal val calvoRiaRepository: CalvoRiaRepository,
    internal val contentRepository: ContentRepository,
    internal val mediaRepository: MediaRepository,
    internal val prefsRepository: PrefsRepository,
    internal val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Holds the four values that ensureEditorSnapshot reads from calvoRiaRepository and onCleared
     * writes back; every field except navigationSource may be null.
     */
    data class CalvoRiaRepositoryData(
        val boardUid: String?,
        val folderId: String?,
        val showKeyId: String?,
        val navigationSource: BoardMessage
    )

    abstract fun refresh()

    abstract fun updateFeedState(isFeed: Boolean)

    /**
     * The delete menu path calls this before it launches the delete coroutine, so it runs whatever
     * that coroutine later does.
     */
    abstract fun removeMessage(messageId: String)

    /**
     * The add and delete schedulers share this one job, so a new reaction change of either kind
     * cancels whichever call is still waiting.
     */
    internal var reactionJob: Job? = null

    /**
     * Set inside the reaction jobs after the debounce delay, which means it is written from a
     * Default-dispatcher thread.
     */
    internal var lastActionTimeMillis = 0L
    /**
     * This stays null until the user flow emits. While it is null, isBoardOwner, canEditMessage
     * and hasReachedBoardLimit all return false.
     */
    internal var currentUser: User? = null
    internal var editorSnapshot: CalvoRiaRepositoryData? = null
    /**
     * This starts empty, so until it is filled findBoardById returns null, and both hasWriteAccess
     * and performBoardAction return false.
     */
    internal var boards: List<BoardData2> = emptyList()

    /**
     * A Channel created with the default capacity is a rendezvous channel, so emitAction suspends
     * until a collector takes the action. receiveAsFlow hands each action to only one collector.
     */
    internal val pendingEvents = Channel<UserAction>()
    val events = pendingEvents.receiveAsFlow()

    /**
     * The reaction jobs run in this scope rather than in viewModelScope.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    init {
        viewModelScope.launch {
            // This collects for as long as viewModelScope lives, and each emission replaces the
            // previous user.
            userRepository.getUserFlow().collect {
                currentUser = it
            }
        }
        // Dispatched rather than run at once: a board list that is already loaded calls refresh(),
        // which reads the subclass's state, and that only exists once construction has finished.
        viewModelScope.launch(Dispatchers.Main) {
            SubscribeToBoards(this@MessageBaseViewModel)()
        }
    }

    fun handleInactiveBoard(
        message: MessagePresentationModel,
        isFromFeed: Boolean
    ) {
        viewModelScope.launch {
            // The command object is built with this view model and then run through its invoke
            // operator, the trailing (), inside the launched coroutine.
            InactivateBoardActivateClickCoroutine(
                viewModel = this@MessageBaseViewModel,
                item = message,
                isFeed = isFromFeed
            )()
        }
    }

    /** Activates the board (owner and board joined by "-") once the user confirmed it. */
    fun activateBoard(boardId: String, isFromFeed: Boolean) {
        viewModelScope.launch { ActivateBoardCoroutine(this@MessageBaseViewModel, boardId, isFromFeed)() }
    }

    fun trackInactiveBoardPopupView(
        message: MessagePresentationModel,
        isFromFeed: Boolean
    ) {
        val boardId = message.boardId
        val source = if (isFromFeed) "message_feed" else "message_screen"
        // For example, if the current user id equals boardOwnerId the role is "owner"; if another
        // user owns a loaded board shared with WRITE permission it is "editor"; otherwise it is
        // "member".
        val boardRole = getBoardRole(message.boardOwnerId, boardId)

        AnalyticsHelper.logAnalyticsEvent(
            BoardEvent(
                eventName = "app_inactive_board_popup_view",
                boardId = boardId,
                source = source,
                boardRole = boardRole
            ),
            externalTracking = false
        )
    }

    /**
     * Returns the first match, so if two boards share an id the later one is never found.
     */
    internal fun findBoardById(boardId: String): BoardData2? = boards.firstOrNull { it.boardId == boardId }

    internal fun getBoardRole(boardOwnerId: String, boardId: String): String =
        when {
            // Ownership is checked first; hasWriteAccess already returns false for owners, so an
            // owner can never be labelled "editor".
            isBoardOwner(boardOwnerId) -> "owner"
            hasWriteAccess(boardOwnerId, boardId) -> "editor"
            else -> "member"
        }

    fun hasReachedBoardLimit(): Boolean = currentUser?.activeBoardsLimitReached() == true

    internal suspend fun performBoardAction(
        action: ActionSpec,
        boardId: String?
    ): Boolean {
        if (boardId == null) return false

        val board = findBoardById(boardId) ?: return false
        // The two null arguments are passed as they stand. The method returns true only for
        // QuotaStatus.Allowed; any other status returns false.
        return actionResolver.load(action, null, board, null) == QuotaStatus.Allowed
    }

    internal fun isBoardOwner(boardOwnerId: String): Boolean = currentUser?.id == boardOwnerId

    /**
     * Write access requires that the board is in the loaded list and that the user is not its
     * owner. An owner therefore gets false here and relies on isBoardOwner instead.
     */
    internal fun hasWriteAccess(boardOwnerId: String, boardId: String): Boolean = !isBoardOwner(boardOwnerId) &&
            findBoardById(boardId)?.shareInfo?.accessPermission == BoardAccessPermission.WRITE

    internal fun ensureEditorSnapshot() {
        // Only the first call captures state. Later calls keep the original values, so onCleared
        // restores the state from before the first change.
        if (editorSnapshot == null) {
            editorSnapshot = CalvoRiaRepositoryData(
                boardUid = calvoRiaRepository.getBoardUid(),
                folderId = calvoRiaRepository.getCurrentFolderId(),
                showKeyId = calvoRiaRepository.getScrollToItemId(),
                navigationSource = calvoRiaRepository.getBoardModel()
            )
        }
    }

    internal fun canEditMessage(
        messageSenderId: String,
        boardId: String,
        boardOwnerId: String
    ): Boolean = if (isBoardOwner(boardOwnerId) || hasWriteAccess(boardOwnerId, boardId)) {
        // Owners and writers may edit only their own messages. For example, an owner with id "u1"
        // can edit a message from "u1" but not one from "u2".
        currentUser?.id.orEmpty() == messageSenderId
    } else {
        false
    }

    internal fun canDeleteMessage(
        messageSenderId: String,
        boardId: String,
        boardOwnerId: String
    ): Boolean = if (isBoardOwner(boardOwnerId)) {
        // An owner may delete any message on the board, whoever sent it.
        true
    } else {
        // A writer may delete only messages it sent; a plain member can delete none.
        hasWriteAccess(boardOwnerId, boardId) && currentUser?.id.orEmpty() == messageSenderId
    }

    override fun onCleared() {
        super.onCleared()
        // Restore the board editor state captured before this screen changed it
        editorSnapshot?.let {
            val folderId = it.folderId
            calvoRiaRepository.setBoardId(it.boardUid)
            calvoRiaRepository.setCurrentFolderId(folderId)
            calvoRiaRepository.setScrollToItemId(it.showKeyId)
            calvoRiaRepository.updateBoardModel(it.navigationSource)
        }
    }

    internal suspend fun emitAction(action: UserAction) {
        pendingEvents.send(action)
    }

    fun onMenuItemClick(
        menuItem: BottomSheetMenuItem,
        message: MessagePresentationModel
    ) {
        // Id 0 edits the message and id 1 deletes it; any other id does nothing.
        when (menuItem.id) {
            0 -> {
                // The edit coroutine is launched and the click is logged at once, without waiting
                // for the coroutine to finish.
                viewModelScope.launch { EditMessageCoroutine(
                    viewModel = this@MessageBaseViewModel,
                    editedMessage = message,
                )()  }

                val messageId = message.messageId
                val boardId = message.boardId
                val messageTitle = message.messageTitle
                val messageBody = message.messageText
                AnalyticsHelper.logAnalyticsEvent(
                    SignupEvent(
                        "app_edit_message_click",
                        buildMap {
                            putIfNotBlank("message_id", messageId)
                            putIfNotBlank("board_id", boardId)
                            putIfNotBlank("title", messageTitle)
                            putIfNotBlank("body", messageBody)
                        }
                    ),
                    externalTracking = false
                )
            }
            1 -> {
                val boardOwnerId = message.boardOwnerId
                val boardId = message.boardId
                val messageId = message.messageId

                AnalyticsHelper.logAnalyticsEvent(
                    MappedEvent(
                        eventName = "app_message_delete",
                        properties = mapOf("message_id" to messageId)
                    ),
                    externalTracking = false
                )
                // removeMessage runs synchronously on the caller's thread before the deletion
                // coroutine is launched.
                removeMessage(messageId)
                viewModelScope.launch {
                    DeleteMessageCoroutine(
                        viewModel = this@MessageBaseViewModel,
                        boardOwnerId = boardOwnerId,
                        boardId = boardId,
                        messageId = messageId,
                    )()
                }
            }
        }
    }

    fun onAttachmentClick(
        message: MessagePresentationModel,
        attachment: FolderItem
    ) {
        viewModelScope.launch {
            OpenAttachmentInBoard(
                request = message,
                folderItem = attachment,
                viewModel = this@MessageBaseViewModel,
            )()
        }
    }

    fun scheduleAddMessageReaction(
        message: MessagePresentationModel,
        reaction: String
    ) {
        // For example, an add at 0 ms followed by a delete at 300 ms cancels the add, and only the
        // delete reaches the repository at about 1000 ms.
        reactionJob?.cancel()
        reactionJob = scope.launch {
            // Debounce rapid reaction changes
            delay(700)
            val messageId = message.messageId
            val boardOwnerId = message.boardOwnerId
            val boardId = message.boardId
            // The timestamp is taken after the delay, so it marks when the repository call is
            // made, not when the user tapped.
            lastActionTimeMillis = System.currentTimeMillis()
            messagesRepository.addMessageReaction(boardOwnerId, boardId, messageId, reaction)

        }
    }


    fun scheduleDeleteMessageReaction(
        message: MessagePresentationModel,
        reaction: String
    ) {
        // This cancels any pending add or delete in the same way as scheduleAddMessageReaction, so
        // only the last change made within 700 ms is sent.
        reactionJob?.cancel()
        reactionJob = scope.launch {
            // Debounce rapid reaction changes
            delay(700)
            val messageId = message.messageId
            val boardOwnerId = message.boardOwnerId
            val boardId = message.boardId
            lastActionTimeMillis = System.currentTimeMillis()
            messagesRepository.deleteMessageReaction(boardOwnerId, boardId, messageId, reaction)
        }
    }

    companion object {
        fun trackReactionRemoved(
            messageId: String,
            boardId: String,
            reaction: Reaction,
            isFromFeed: Boolean
        ) {
            // The label comes from toReactionLabel, so any emoji outside the mapped set is
            // reported with LikeReaction's label.
            val reactionLabel = reaction.toReactionLabel().label
            val source = if (isFromFeed) "messages_feed" else "message_screen"

            AnalyticsHelper.logAnalyticsEvent(
                ImpressionEvent(
                    "app_message_reaction_removed",
                    mapOf(
                        "message_id" to messageId,
                        "board_id" to boardId,
                        "reaction_label" to reactionLabel,
                        "source" to source
                    )
                ),
                externalTracking = false
            )
        }

        fun trackReactionSummaryClick(
            messageId: String,
            boardId: String,
            isFromFeed: Boolean
        ) {
            val source = if (isFromFeed) "messages_feed" else "message_screen"

            AnalyticsHelper.logAnalyticsEvent(
                ClickEvent(
                    "app_message_reaction_summary_clicked",
                    mapOf(
                        "message_id" to messageId,
                        "board_id" to boardId,
                        "source" to source
                    )
                ),
                externalTracking = false
            )
        }

        fun trackReactionClick(
            messageId: String,
            boardId: String,
            reaction: Reaction,
            isFromFeed: Boolean,
            isReactionChanged: Boolean
        ) {
            val reactionLabel = reaction.toReactionLabel().label
            val source = if (isFromFeed) "messages_feed" else "message_screen"

            // reaction_picker is always sent as the string "false", and both booleans are sent as
            // strings.
            val event = ScreenViewEvent(
                "app_message_reaction_click",
                mapOf(
                    "message_id" to messageId,
                    "board_id" to boardId,
                    "reaction_label" to reactionLabel,
                    "reaction_picker" to false.toString(),
                    "reaction_changed" to isReactionChanged.toString(),
                    "source" to source
                )
            )
            AnalyticsHelper.logAnalyticsEvent(event, externalTracking = false)
        }



        fun trackMessageSeen(
            message: MessagePresentationModel,
            isFromFeed: Boolean
        ) {
            val messageId = message.messageId
            // The owner and board ids are joined with "-", so owner "u1" and board "b7" are logged
            // as "u1-b7".
            val boardKey = "${message.boardOwnerId}-${message.boardId}"

            val messageTitle = message.messageTitle
            val messageBody = message.messageText
            // key_attached is "true" when the message has at least one attachment. It and source
            // are added with put, so both are always present in the event.
            val hasKeys = message.attachments.isNotEmpty()
            val source = if (isFromFeed) "message_feed" else "message_screen"

            AnalyticsHelper.logAnalyticsEvent(
                ErrorEvent(
                    "app_message_seen",
                    buildMap {
                        put("source", source)
                        putIfNotBlank("message_id", messageId)
                        putIfNotBlank("board_id", boardKey)
                        putIfNotBlank("title", messageTitle)
                        putIfNotBlank("body", messageBody)
                        put("key_attached", hasKeys.toString())
                    }
                ),
                externalTracking = false
            )
        }

        /**
         * Matches the emoji against five fixed strings; any other value maps to LikeReaction.
         */
        fun Reaction.toReactionLabel(): ReactionType = when (emoji) {
            "\u2764\ufe0f" -> ReactionType.LoveReaction.instance
            "\ud83d\ude02" -> ReactionType.FunnyReaction.instance
            "\ud83d\ude2e" -> ReactionType.WowReaction.instance
            "\ud83d\ude4f" -> ReactionType.ThanksReaction.instance
            "\ud83c\udf89" -> ReactionType.CelebrateReaction.instance
            else -> ReactionType.LikeReaction.instance
        }
    }
}
