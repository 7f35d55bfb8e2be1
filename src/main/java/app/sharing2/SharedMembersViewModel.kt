/*
 * Turns a shared board's member list into avatar rows for the members screen, and removes members
 * on request. init must run first: it stores the board ids and the mode in uiState, and loadData
 * reads them to fetch and filter the members. Removing a member calls the remote removal, sets
 * memberRemoved and reloads the list, even when the removal failed.
 */
package app.sharing2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.board.sharing.MembersSection
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.sharing.Recipient
import app.sharing.TelriLixUiData
import app.telrilix.ui.MemberAction
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The board's members list ([SharedMembersFragment]): the members (or, in the co-editors mode, the
 * members with write access) as rows, each offering its removal.
 */
class SharedMembersViewModel(
    private val userRepository: UserRepository,
    private val garveTix: GarveTix,
    private val auth: FirebaseAuth,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(ShareMembersPageState(false, MembersSection.MEMBERS, "", "", null, "", false))

    @JvmField
    val members = MutableStateFlow<List<TelriLixUiData>>(emptyList())

    /** The board from the screen's arguments; [coEditors] lists only the co-editors. */
    fun init(boardOwnerId: String, boardId: String, sharerBoardId: String?, coEditors: Boolean) {
        uiState.update {
            it.copy(
                mode = if (coEditors) MembersSection.COEDITORS else MembersSection.MEMBERS,
                boardOwnerId = boardOwnerId,
                boardId = boardId,
                sharerEmail = sharerBoardId,
            )
        }
        // This runs after the update above, so loadData reads the new ids and mode.
        loadData()
    }

    /** Reloads the members. */
    fun loadData() {
        // The state is read once, before the launch, so the fetch uses the ids current at call
        // time even if uiState changes while it runs.
        val state = uiState.value
        viewModelScope.launch {
            // A signed-out user has a null uid, which never equals the owner id, so they count as
            // not the owner.
            val isOwner = auth.currentUser?.uid == state.boardOwnerId
            // In MEMBERS mode every member is kept; in any other mode, including
            // COEDITORS_BLOCKED, only members with WRITE access are kept.
            members.value = userRepository.getMembersForSharedBoard(state.boardOwnerId, state.boardId, isOwner)
                .filter { state.mode == MembersSection.MEMBERS || it.accessPermission == BoardAccessPermission.WRITE }
                .map {
                    TelriLixUiData(
                        null,
                        Recipient.fromEmail(it.memberEmail),
                        2131100559,
                        it.memberEmail,
                        null,
                        it.accessPermission,
                        listOf(MemberAction.REMOVE)
                    )
                }
        }
    }

    /** A member row's menu action: [MemberAction.REMOVE] takes the member [email] off the board. */
    fun onMemberAction(action: MemberAction, email: String) {
        if (action != MemberAction.REMOVE) return
        val state = uiState.value
        viewModelScope.launch {
            try {
                garveTix.removePage(state.boardOwnerId, state.boardId, listOf(email))
                uiState.update { it.copy(memberRemoved = true) }
            } catch (e: Exception) {
                Logger.Crashlytics.log("### Removing member failed: " + e.message)
            }
            // This is outside the try/catch, so the list reloads whether the removal succeeded or
            // failed.
            loadData()
        }
    }

    /** Leaving the list: the search is cleared. */
    fun reset() {
        uiState.update { it.copy(searchText = "", isBackClicked = true) }
    }
}
