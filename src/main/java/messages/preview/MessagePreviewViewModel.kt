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
import app.prefs.PrefsRepository
import app.quota.ActionSpec
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import messages.preview.model.ChatUiState

/**
 * Shows one message in preview mode; removal is ignored, while feed and board changes still update
 * the shown state.
 */
class MessagePreviewViewModel(
    private val messagesRepository: MessagesRepository,
    private val contentRepository: ContentRepository,
    private val deepLinkRepository: LinkHandler,
    private val userRepository: UserRepository,
    private val messageDataToPresentationMapper: MessagePresentationMapper,
    private val messageReactionPresentationModelBuilder: ReactionPresentationModelBuilder,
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
     * Must be assigned before anything reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageId: String

    private val state = MutableStateFlow(ChatUiState())
    /**
     * Read-only view; only this class writes the state.
     */
    val uiState = state.asStateFlow()

    private suspend fun refreshMessageState(messageModel: MessageDataModel) {
        // Null when there is no user; the "== true" below then treats the message as not from an
        // update board.
        val boards = userRepository.getUser()?.updatesBoards?.map { it.getSecondSegment() }
        val activatedBoards =
            allBoards.filter { it.activated }.map { it.boardId }

        // Missing sender, node or owner ids are passed on as empty strings.
        state.update {
            it.copy(
                isLoading = false,
                messageModel = messageDataToPresentationMapper.toPresentationModel(
                    message = messageModel,
                    isFromUpdateBoard = boards?.contains(messageModel.node) == true,
                    isFromActivatedBoard = activatedBoards.contains(messageModel.node),
                    isAllowedToEdit = canEditMessage(
                        messageModel.sender?.id.orEmpty(),
                        messageModel.node.orEmpty(),
                        messageModel.boardOwnerId.orEmpty()
                    ),
                    isAllowedToRemove = canDeleteMessage(
                        messageModel.sender?.id.orEmpty(),
                        messageModel.node.orEmpty(),
                        messageModel.boardOwnerId.orEmpty()
                    ),
                    canViewCount = performBoardAction(ActionSpec.ViewMessageCount, messageModel.node.orEmpty())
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

    override fun updateBoardsData() {
        viewModelScope.launch {
            val activatedBoards = allBoards.filter { it.activated }.map { it.boardId }

            // With no activated board the shown message keeps its previous flags and actions
            // instead of being cleared.
            if (activatedBoards.isEmpty()) {
                return@launch
            }

            // A null message stays null.
            state.update { ui ->

                // Recomputes the activation flag, available actions and view count of the shown message
                ui.copy(messageModel = state.value.messageModel?.let { messageModel ->
                    val boardOwnerId = messageModel.boardOwnerId
                    val senderId = messageModel.senderId
                    val boardId = messageModel.boardId
                    // Edit and remove rights are checked again, and viewCount becomes 0 when the
                    // count may not be shown.
                    messageModel.copy(
                        isFromActivatedBoard = activatedBoards.contains(boardId),
                        actions = messageDataToPresentationMapper.buildMessageActions(
                            canEditMessage(senderId, boardId, boardOwnerId),
                            canDeleteMessage(senderId, boardId, boardOwnerId)
                        ),
                        viewCount = if (performBoardAction(ActionSpec.ViewMessageCount, boardId)) messageModel.viewCount else 0
                    )
                })
            }
        }
    }
}
