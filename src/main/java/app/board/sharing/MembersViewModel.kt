/*
 * Keeps the share-members page state in one flow: init sets the board and mode, the add and remove
 * calls edit the email list, and submit sends a snapshot's emails with one permission. Afterwards
 * it either marks the page done or just clears the busy flag.
 */
package app.board.sharing

import androidx.lifecycle.ViewModel
import app.garvetix.GarveTix
import app.sharing.NewMemberEmailData
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

/** Holds the emails to add to a board and sends them to the members callable (ShareBoardFragment). */
class MembersViewModel(private val garveTix: GarveTix) : ViewModel() {

    @JvmField
    val state = MutableStateFlow(ShareBoardPageState())

    @JvmField
    val uiState: StateFlow<ShareBoardPageState> = state.asStateFlow()

    /**
     * Sets only the four board fields; entered members and flags stay as they are.
     */
    fun init(boardOwnerId: String?, boardId: String?, shareBoardId: String?, pageMode: MembersSection) {
        state.update {
            it.copy(boardOwnerId = boardOwnerId, boardId = boardId, shareBoardId = shareBoardId, pageMode = pageMode)
        }
    }

    fun onMemberAdded(email: String) {
        state.update { current ->
            if (current.members.any { it.email == email }) current
            else current.copy(members = current.members + NewMemberEmailData(email, true))
        }
    }

    fun onMemberRemoved(member: NewMemberEmailData) {
        // Matches by email, not object identity, so any entry with that email is dropped.
        state.update { current -> current.copy(members = current.members.filterNot { it.email == member.email }) }
    }

    fun onUpsellShown() {
        state.update { it.copy(showUpsell = false) }
    }

    /** Adds every entered email to the board with [permission]; the page closes once it is done. */
    internal suspend fun submit(submitted: ShareBoardPageState, permission: BoardAccessPermission) {
        try {
            // The emails come from the given snapshot, not the current state, so emails added
            // after it was taken are not sent.
            garveTix.updateBoardAccess(
                submitted.boardOwnerId,
                submitted.boardId,
                ArrayList(submitted.members.map { it.email }),
                permission,
            )
            state.update { it.copy(isSubmitting = false, isDone = true) }
        } catch (e: Exception) {
            Logger.Crashlytics.log("### Setting permissions failed: " + e.message)
            // On failure the entries stay; only the busy flag is cleared and isDone stays false.
            state.update { it.copy(isSubmitting = false) }
        }
    }
}
