package app.garrinor

import analytics.event.ProfileEvent
import analytics2.AnalyticsHelper
import app.effects.BoardEffect
import app.effects.ContentMode
import app.quota.ActionSpec
import app.video.getSecondSegment

/**
 * Type 0 handles the messages click for a FolderFragment target. Any other type runs the
 * target as a Function0.
 */
class MessagesClickRunnable(
    private val target: Any,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> run {
                val viewModel = (target as FolderFragment).viewModel

                val uiStateFlow = viewModel.uiStateFlow
                val uiState = viewModel.uiState
                // An inactive board shows the inactive-board prompt, checked before the mode and
                // banner checks.
                if (!uiState.value.boardActivationStatus.isActive) {
                    viewModel.showInactiveBoard(source = "messages")
                    return@run
                }

                // Ignore the click in selection or title editing mode, or while the inactive boards banner is shown
                if (uiState.value.screenMode == ContentMode.SELECTION ||
                    uiState.value.screenMode == ContentMode.EDIT_TITLE ||
                    uiStateFlow.value.bannerState.postMessageBannerShown) {
                    return@run
                }

                // Owner takes precedence over editor; anyone else is reported as member.
                val userRole = when {
                    viewModel.isOwner() -> "owner"
                    viewModel.isEditor() -> "editor"
                    else -> "member"
                }
                // Without a board the click is dropped before any analytics event is logged.
                val boardUid = viewModel.board?.boardUid ?: return@run
                val boardUidForAnalytics = boardUid.getSecondSegment()
                // Unread state comes from the count text being non-empty, not from a number.
                val hasUnreadMessages = uiStateFlow.value.unreadMessagesCountText.isNotEmpty()

                val properties = mapOf(
                    "board_id" to boardUidForAnalytics,
                    "unread_messages" to hasUnreadMessages.toString(),
                    "user_role" to userRole
                )

                // Log analytics event
                val eventObject = ProfileEvent("app_board_messages_click", properties)
                AnalyticsHelper.logAnalyticsEvent(eventObject, false)

                // Missing emoji or title become empty strings. hasMembers is set only when the
                // board has more than one member.
                viewModel.updateUiState { val state = this
                    state.copy(
                        oneTimeEvent = BoardEffect.GoToMessages(
                            boardUid = boardUid,
                            boardEmoji = viewModel.board?.boardEmoji ?: "",
                            boardTitle = viewModel.board?.boardTitle ?: "",
                            // The user's name (getDisplayName is the link shortcut).
                            userName = viewModel.userRepository.getPhoneNumber(),
                            canPostMessage = viewModel.isActionAllowed(ActionSpec.PostMessage),
                            hasMembers = viewModel.messagesState.allMembers > 1,
                            userRoleStringRepresentation = userRole
                        )
                    )
                }
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
