package app.boards.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boards.BoardData2
import app.content.repository.ContentRepository
import app.garvetix.GarveTix
import app.remoteconfig.ConfigRepository
import app.data.user.UserRepository
import app.data.firestore.FeatureFlagRepository
import app.deeplink.LinkHandler
import app.deeplink.model.PendingDeepLink
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenBoardsLimitsPopupData
import co.selnenia.blisskeyboard.ui.boards.main.model.FreemiumPopupUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.LimitedTimeDiscountData
import app.monetization.HomescreenCampaignPopupData
import co.selnenia.blisskeyboard.services.config.flags.api.models.CreateOrAdd
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * State of the home screen (MainFragment): the user's boards in their order, the pages of the
 * active board, loading and popup state, and the one-off events (MainEvent) the screen acts on.
 * The board actions themselves (activate, join, copy, save the order) are the suspend classes
 * beside it, which this view model runs in its scope.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    @JvmField val firebaseAuth: FirebaseAuth,
    val contentRepository: ContentRepository,
    @JvmField val prefsRepository: PrefsRepository,
    val configRepository: ConfigRepository,
    val userRepository: UserRepository,
    val garveTix: GarveTix,
    val featureFlagRepository: FeatureFlagRepository,
    val deepLinkRepository: LinkHandler,
) : ViewModel() {

    /** One-off commands for the screen; MainCommandObserver handles them. */
    val events = MutableLiveData<MainEvent>()

    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /** The boards shown on home, in the user's order. */
    val boardsState: MutableState<List<BoardData2>> = mutableStateOf(emptyList())

    /** The pages of the pages board. */
    val folderListState: MutableState<List<FolderItem>> = mutableStateOf(emptyList())

    /** The content of the active board that the user can edit. */
    val sharedBoardsState: MutableState<List<FolderItem>> = mutableStateOf(emptyList())

    /** True when one of the boards is a pages board. */
    val isBoardEligible: MutableState<Boolean> = mutableStateOf(false)

    /** True when the user can edit one of the boards. */
    val freemiumPaywallState: MutableState<Boolean> = mutableStateOf(false)

    val branoZoInProgressState: MutableState<Boolean> = mutableStateOf(false)

    /** The boards-limit popup while it is to be shown, else null. */
    val boardsLimitPopupState: MutableState<HomescreenBoardsLimitsPopupData?> = mutableStateOf(null)

    /** The discount popup on home; null hides it. */
    @JvmField
    val discountPopupState: MutableState<LimitedTimeDiscountData?> = mutableStateOf(null)

    /** The campaign popup on home; null hides it. */
    @JvmField
    val campaignPopupState: MutableState<HomescreenCampaignPopupData?> = mutableStateOf(null)

    /** The wording variant of the add-page button, a [CreateOrAdd.Variant] value. */
    val createOrAddVariant = MutableStateFlow(CreateOrAdd.defaultValue)

    /** The free plan's popup with the shares left. */
    val freemiumPopupState: MutableState<FreemiumPopupUiModel> = mutableStateOf(FreemiumPopupUiModel())

    /** Trial (reverse trial) state of the user; loading until the first update. */
    val branoZoState = MutableStateFlow(BranoZoPresentationModel.default())

    /** Each emission scrolls the home list back to its first item. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    val popupEvents = MutableSharedFlow<Boolean>()

    /** Maps the content repository's board states to this view model; attached while resumed. */
    val boardsListener = MainBoardEventObserver(this)

    /** Uid of the board the screen works on ("owner-board"). */
    var currentBoardId: String? = null
        private set

    var isPaused = false
    var needsRefresh = false
    var navigationHandled = false
    var phoneVerificationRequested = false
    var reviewRequested = false
    var popupsBlocked = false

    /** Set while the screen is resumed; cleared in onPause. */
    var resetHandler: Runnable? = null

    val currentUserId: String?
        get() = firebaseAuth.currentUser?.uid

    init {
        viewModelScope.launch(block = InitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun setBoards(boards: List<BoardData2>, resetPagination: Boolean) {
        boardsState.value = boards
        if (resetPagination) {
            viewModelScope.launch { scrollToTopEvents.emit(Unit) }
        }
    }

    fun setCurrentBoard(boardUid: String?) {
        currentBoardId = boardUid
    }

    /**
     * Opens a board (draftUid: a draft of it, null for none) on the board screen: it becomes the
     * current board and the screen is told to navigate there.
     */
    fun prepareCalvoRia(boardUid: String, draftUid: String?) {
        setCurrentBoard(boardUid)
        events.postValue(MainEvent.NavigateToCalvoRia)
    }

    /** Loads the boards again, or marks them to be loaded when the screen resumes. */
    fun refresh() {
        if (isPaused) {
            needsRefresh = true
            return
        }
        needsRefresh = false
        isLoading.value = boardsState.value.isEmpty()
        viewModelScope.launch { contentRepository.refreshBoards() }
    }

    /** Shows the home content again from the start. */
    fun reload() {
        refresh()
        viewModelScope.launch { scrollToTopEvents.emit(Unit) }
    }

    fun onBoardsLoaded() {
        isLoading.value = false
    }

    fun launchCheckBoardsLimitsPopup() {
        viewModelScope.launch(block = CheckBoardsLimitsPopupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Activates a board the user has just got (copied or joined) once it is in the list. */
    suspend fun handleBoardActivation(boardUid: String, errorOnWrongSubId: Boolean) {
        waitForBoardActivation(boardUid, errorOnWrongSubId)
    }

    /**
     * Waits up to ten seconds for the board to reach the boards list, then activates it; a board
     * that does not arrive posts BoardJoinError when errorOnWrongSubId is set.
     */
    suspend fun waitForBoardActivation(boardUid: String, errorOnWrongSubId: Boolean) {
        repeat(20) {
            val board = boardsState.value.find { it.boardUid == boardUid }
            if (board != null) {
                ActivateBoardSuspend(this, boardUid, board.shareInfo?.accessPermission)()
                return
            }
            delay(500)
        }
        events.postValue(if (errorOnWrongSubId) MainEvent.BoardJoinError else MainEvent.HideProgressBar)
    }

    /** Copies someone else's board into the user's boards. */
    suspend fun suspendInsertContentToBoard(contentId: String, ownerUserId: String) {
        CopyBoardSuspend(this, contentId, ownerUserId)()
    }

    /**
     * True while the user's plan leaves room for one more active board of their own; a plan
     * without a board limit always does.
     */
    suspend fun canCreateBoard(): Boolean {
        val limit = userRepository.getUser()?.plan?.limits?.boardLimit ?: return true
        val ownActive = boardsState.value.count { it.activated && it.boardOwnerId == currentUserId }
        return ownActive < limit
    }

    /** Hands a link the app was opened with to the screen, which opens what it names. */
    fun handleDeepLink(link: PendingDeepLink) {
        events.postValue(MainEvent.ShareFolderEvent(link.params))
    }

    fun setBranoZoActive(value: Boolean) {
        branoZoState.update { it.copy(isBranoZoActive = value) }
    }
}
