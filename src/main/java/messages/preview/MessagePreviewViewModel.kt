/*
 * Shows a single message in preview form and keeps it current. Shared repositories go to
 * MessageBaseViewModel, while this class owns a ChatUiState flow that the screen reads through
 * uiState. startObserving feeds message-list changes and open-message links into the base handling
 * and starts the not-found timeout. refreshMessageState builds the presentation model from a data
 * model, and refresh recomputes the board-dependent fields of the model already shown.
 */
package messages.preview

import androidx.lifecycle.viewModelScope
import app.message.coroutines.MessageBaseViewModel
import app.messages3.MessagesRepository
import app.content.repository.ContentRepository
import app.deeplink.LinkHandler
import app.data.user.UserRepository
import app.content.sync.ContentSource
import app.pelletra.CalvoRiaRepository
import app.media.MediaRepository
import prefs.PrefsRepository
import app.quota.ActionSpec
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine
import navigation.NavAction
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import messages.state.ChatUiState
import app.message.coroutines.OpenAttachmentCoroutine
import app.messages2.MessagePresentationModel
import co.selnenia.blisskeyboard.data.models.content.FolderItem

/**
 * Only the mapper, the reaction builder and the link handler are kept as properties; every other
 * dependency goes straight to the base class.
 */
class MessagePreviewViewModel(
    messagesRepository: MessagesRepository,
    contentRepository: ContentRepository,
    internal val messageDeepLinkRepository: LinkHandler,
    userRepository: UserRepository,
    private val messageDataToPresentationMapper: MessagePresentationMapper,
    val messageReactionPresentationModelBuilder: ReactionPresentationModelBuilder,
    actionResolver: ContentSource,
    calvoRiaRepository: CalvoRiaRepository,
    mediaRepository: MediaRepository ,
    prefsRepository: PrefsRepository
) : MessageBaseViewModel(
    actionResolver,
    messagesRepository,
    calvoRiaRepository,
    contentRepository,
    mediaRepository ,
    prefsRepository,
    userRepository
) {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String

    /** The id of the message to show, from the fragment's arguments or an open-message link. */
    var targetMessageId: String? = null

    /**
     * In this class it is changed only through update, so each change is a copy of the previous
     * state; uiState exposes it read-only.
     */
    internal val state = MutableStateFlow(ChatUiState())
    val uiState = state.asStateFlow()

    internal suspend fun refreshMessageState(messageModel: MessageDataModel) {
        // The user's update boards, reduced with getSecondSegment so they can be compared with the
        // message node. It is null when no user is returned. This local shadows the inherited
        // boards, which is why the next line uses this.boards.
        val boards = userRepository.getUser()?.updatesBoards?.map { it.getSecondSegment() }
        val activatedBoards =
            this.boards.filter { it.activated }.map { it.boardId }

        state.update {
            // Loading ends here. Missing sender, node or owner ids reach the permission checks as
            // empty strings. With no user, isFromUpdateBoard is false because null == true fails.
            it.copy(
                isLoading = false,
                message = messageDataToPresentationMapper.toPresentationModel(
                    messageDataModel = messageModel,
                    isFromUpdateBoard = boards?.contains(messageModel.node) == true,
                    isBoardActive = activatedBoards.contains(messageModel.node),
                    showPrimaryAction = canEditMessage(
                        messageModel.sender?.id.orEmpty(),
                        messageModel.node.orEmpty(),
                        messageModel.boardOwnerId.orEmpty()
                    ),
                    showSecondaryAction = canDeleteMessage(
                        messageModel.sender?.id.orEmpty(),
                        messageModel.node.orEmpty(),
                        messageModel.boardOwnerId.orEmpty()
                    ),
                    showViewCount = performBoardAction(ActionSpec.ViewMessageCount, messageModel.node.orEmpty())
                )
            )
        }
    }

    override fun updateFeedState(isEnabled: Boolean) {
        state.update { it.copy(isFeedEnabled = isEnabled) }
    }

    override fun removeMessage(messageId: String) {
        /**for preview mode  we don't need to remove message*/
    }

    override fun refresh() {
        viewModelScope.launch {
            val activatedBoards = boards.filter { it.activated }.map { it.boardId }

            // When no message is shown yet, message stays null and nothing is recomputed.
            state.update { ui ->

                // Recomputes the activation flag, available actions and view count of the shown message
                ui.copy(message = state.value.message?.let { messageModel ->
                    val boardOwnerId = messageModel.boardOwnerId
                    val senderId = messageModel.senderId
                    val boardId = messageModel.boardId
                    // Only board-derived fields change. If ViewMessageCount is denied, viewCount
                    // becomes 0, and a later allowed refresh keeps that 0 until
                    // refreshMessageState rebuilds the model.
                    messageModel.copy(
                        isBoardActive = activatedBoards.contains(boardId),
                        menuItems = MessagePresentationMapper.buildMenuItems(
                            canEditMessage(senderId, boardId, boardOwnerId),
                            canDeleteMessage(senderId, boardId, boardOwnerId)
                        ),
                        viewCount = if (performBoardAction(ActionSpec.ViewMessageCount, boardId)) messageModel.viewCount else 0
                    )
                })
            }
        }
    }

    /** Opens an attachment of the shown message in its viewer (the message screen as source). */
    fun openAttachment(item: FolderItem, message: MessagePresentationModel) {
        // Launched in viewModelScope, so opening stops if the view model is cleared.
        viewModelScope.launch { OpenAttachmentCoroutine(this@MessagePreviewViewModel, message, item, false)() }
    }

    /**
     * Follows the messages of all boards and the open-message links until the view model is
     * cleared, and marks the message as not found when it has not arrived within 5 s.
     */
    fun startObserving() {
        viewModelScope.launch {
            // combine waits until both sources have emitted, then calls handleMessagesState with
            // the latest pair whenever either changes. Events that are not NavAction arrive as
            // null, and the empty collect only keeps the flow running.
            combine(messagesRepository.getState().asFlow(), messageDeepLinkRepository.source()) { messagesState, event ->
                handleMessagesState(messagesState, event as? NavAction)
            }.collect {}
        }
        // Runs in its own coroutine, so the timeout proceeds alongside the collection above.
        viewModelScope.launch { messagePreviewTimeout() }
    }
}
