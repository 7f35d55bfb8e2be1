package app.selbetro

import analytics2.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.EventCategory
import app.analytics5.AddMembersScreenViewEvent
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.sharing.Recipient
import app.sharing.TelriLixUiData
import app.telrilix.ui.MemberAction
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The share-board settings screen ([SelbeTroFragment]): the board's co-editors, joining by link,
 * and the copy and share-folder restrictions. The fragment fills [pageState] from its arguments;
 * this model loads the rest and stores what the user changes.
 */
class ShareBoardMethodViewModel(
    val userRepository: UserRepository,
    val contentRepository: ContentRepository,
    val garveTix: GarveTix,
    val auth: FirebaseAuth,
    val actionResolver: ContentSource,
) : ViewModel() {

    val pageState = MutableStateFlow(ShareBoardMethodPageState())

    // The board's members with write access, as avatars: at most four, then a "+n" entry.
    val coEditors = MutableStateFlow<List<TelriLixUiData>>(emptyList())

    // Whether the signed-in user owns the board; set by the fragment from its arguments.
    var initialized = false

    // The restrictions as loaded or last stored (null until loaded), so that only a change the
    // user made is sent.
    private var storedOptions: Pair<Boolean, Boolean?>? = null

    init {
        viewModelScope.launch {
            pageState.collect { state ->
                val options = state.restrictCopyContent to state.restrictFolderSharing
                val stored = storedOptions
                if (!state.isLoading && stored != null && options != stored) {
                    storedOptions = options
                    // Only the option that changed is sent; the other stays null and is kept.
                    toggleBlock(
                        if (options.first != stored.first) !options.first else null,
                        if (options.second != stored.second) options.second?.not() else null
                    )
                }
            }
        }
    }

    fun isPremium(): Boolean = userRepository.user?.isSubscribed() == true

    fun onAllowToJoinToggle(allowToJoin: Boolean) {
        pageState.update { it.copy(allowJoiningLinks = allowToJoin) }
        viewModelScope.launch { allowToJoinToggle(allowToJoin) }
    }

    fun onTapShowAddViaEmail() {
        AnalyticsHelper.logAnalyticsEvent(AddMembersScreenViewEvent(EventCategory.MEMBERS), false)
        pageState.update { it.copy(showAddMembersFragment = true) }
    }

    /**
     * The restrictions are offered to the board's owner; changing them needs premium, so a user
     * without it sees the upgrade banner.
     */
    fun checkPremiumBannerVisibility() {
        val premium = isPremium()
        pageState.update {
            it.copy(
                isPremium = premium,
                showRestrictionSection = it.isBoardOwner,
                isRestrictionPremium = !premium,
                showPremiumBanner = it.isBoardOwner && !premium
            )
        }
    }

    /**
     * Reloads the co-editors and whether joining by link is on, then ends the loading state.
     */
    suspend fun refreshMembers() {
        val state = pageState.value
        val boardOwnerId = state.boardOwnerId
        val boardId = state.boardId
        if (boardOwnerId != null && boardId != null) {
            val editors = userRepository.getMembersForSharedBoard(boardOwnerId, boardId, initialized)
                .filter { it.accessPermission == BoardAccessPermission.WRITE }
                .map { it.memberEmail }
            val shown = editors.take(4).map { email ->
                TelriLixUiData(
                    null,
                    Recipient.fromEmail(email),
                    2131100559,
                    email,
                    null,
                    BoardAccessPermission.WRITE,
                    listOf(MemberAction.REMOVE)
                )
            }.toMutableList()
            if (editors.size > 4) {
                shown.add(
                    TelriLixUiData(
                        null,
                        null,
                        2131099815,
                        "",
                        "+${editors.size - 4}",
                        BoardAccessPermission.READ_AND_SHARE,
                        emptyList()
                    )
                )
            }
            coEditors.value = shown
            val joinViaLink = runCatching { userRepository.getJoinBoardViaLinkEnabled(boardOwnerId, boardId) }
                .getOrNull()
            val addEditorsAllowed = isActionAllowed(ActionSpec.AddEditors)
            pageState.update { it.copy(allowJoiningLinks = joinViaLink ?: it.allowJoiningLinks, addEditorsAllowed = addEditorsAllowed) }
            storedOptions = pageState.value.let { it.restrictCopyContent to it.restrictFolderSharing }
        }
        pageState.update { it.copy(isLoading = false) }
    }

    /**
     * Asks for the paywall when the plan doesn't include sharing this board's folders.
     */
    suspend fun showPaywall() {
        val state = pageState.value
        val board = contentRepository.getBoards().values.firstOrNull {
            it.boardId == state.boardId && it.ownerId == state.boardOwnerId
        }
        if (actionResolver.load(ActionSpec.ShareFolder, board) == QuotaStatus.Premium) {
            pageState.update { it.copy(showPaywall = true) }
        }
    }

    /** Whether the plan allows [action] on this board. */
    suspend fun isActionAllowed(action: ActionSpec): Boolean {
        val state = pageState.value
        val board = contentRepository.getBoards().values.firstOrNull {
            it.boardId == state.boardId && it.ownerId == state.boardOwnerId
        }
        return actionResolver.load(action, board) == QuotaStatus.Allowed
    }

    /** The static form that the members' saved-state continuation re-enters with. */
    companion object {
        @JvmStatic
        suspend fun loadMembers(viewModel: ShareBoardMethodViewModel) = viewModel.refreshMembers()
    }
}
