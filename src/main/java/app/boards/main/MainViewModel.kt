package app.boards.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boards.BoardData2
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.quota.ActionSpec
import app.quota.QuotaStatus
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
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenCampaignBannerData
import co.selnenia.blisskeyboard.services.config.flags.api.models.CreateOrAdd
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import co.selnenia.blisskeyboard.data.models.content.Board
import app.boards.isPages
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import kotlinx.coroutines.flow.flow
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
    val actionResolver: ContentSource,
) : ViewModel() {

    /** One-off commands for the screen; MainCommandObserver handles them. */
    val events = MutableLiveData<MainEvent>()

    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /** The boards shown on home, in the user's order. */
    val boardsState: MutableState<List<BoardData2>> = mutableStateOf(emptyList())

    /** The pages of the pages board. */
    val folderListState: MutableState<List<FolderItem>> = mutableStateOf(emptyList())

    /** The next-step cards at the end of home, in the order shown. */
    val sharedBoardsState: MutableState<List<OnboardingOption>> = mutableStateOf(emptyList())

    /** The banner above the boards: discount, campaign or keyboard check. */
    val boardRequestsState: MutableState<HomeAction> = mutableStateOf(HomeAction.None)

    /** The home list's boards: the activated ones, in list order; the pages board shows in the Pages row instead. */
    fun primaryBoards(): ArrayList<BoardData2> = ArrayList(boardsState.value.filter { it.activated && !it.isPages })

    /** The boards of the trial section below the list: those not activated, in list order, the pages board left out. */
    fun secondaryBoards(): ArrayList<BoardData2> = ArrayList(boardsState.value.filter { !it.activated && !it.isPages })

    /** The campaign banner data on home; cleared when the banner is dismissed. */
    var campaignBanner: HomescreenCampaignBannerData? = null

    /** Invitations to boards waiting for an answer; null hides the popup. */
    val boardInvitePopupState: MutableState<BoardInvitePopupData?> = mutableStateOf(null)

    /** The board the keyboard shows. */
    val activeBoardState: MutableState<Board?> = mutableStateOf(null)

    private val boardsFlow = MutableStateFlow<List<BoardData2>>(emptyList())

    /** The boards list each time it changes, starting with the current one. */
    val boardsUpdates: StateFlow<List<BoardData2>> get() = boardsFlow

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

    /** The free plan's popup with the shares left; 0 while sharing is not limited. */
    val freemiumPopupState: MutableState<FreemiumPopupUiModel> = mutableStateOf(FreemiumPopupUiModel())

    /** Trial (reverse trial) state of the user; loading until the first update. */
    val branoZoState = MutableStateFlow(BranoZoPresentationModel.default())

    /** Each emission scrolls the home list back to its first item. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    val popupEvents = MutableSharedFlow<Boolean>()

    /** Maps the content repository's board states to this view model; attached as the screen resumes. */
    val boardsListener = MainBoardEventObserver(this)

    /**
     * The screen's boards listener goes with it: left on the repository, it would go on taking
     * the pending links and board events meant for a home screen opened later.
     */
    override fun onCleared() {
        contentRepository.removeBoardsStateObserver(boardsListener)
    }

    /** Uid of the board the screen works on ("owner-board"). */
    var currentBoardId: String? = null
        private set

    var isPaused = false
    /** True until the boards are loaded for this screen: its first resume loads them. */
    var needsRefresh = true
    var navigationHandled = false
    var phoneVerificationRequested = false
    var reviewRequested = false
    @JvmField
    var popupsBlocked = false

    /** Set while the screen is resumed; cleared in onPause. */
    var resetHandler: Runnable? = null

    val currentUserId: String?
        get() = firebaseAuth.currentUser?.uid

    init {
        viewModelScope.launch(block = InitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        loadCampaignData()
    }

    fun setBoards(boards: List<BoardData2>, resetPagination: Boolean) {
        boardsState.value = boards
        boardsFlow.value = boards
        if (resetPagination) {
            viewModelScope.launch { scrollToTopEvents.emit(Unit) }
        }
    }

    fun setCurrentBoard(boardUid: String?) {
        currentBoardId = boardUid
        // It becomes the content repository's active board, whose root folder home reads (MainBoardEventObserver).
        boardUid?.let { contentRepository.getBoards()[it] }?.let { contentRepository.setActiveBoard(it, it.rootFolderId) }
    }

    /**
     * Opens a board on the board screen: it becomes the current board and the screen is told to
     * navigate there. draftUid is not read, as the board screen has no draft to open.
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
        val params = link.params
        events.postValue(
            when {
                params.campaign != null -> MainEvent.CampaignEvent(params.campaign)
                params.board != null && params.owner != null && params.userShortcut == null ->
                    MainEvent.BoardUidEvent("${params.owner}-${params.board}", true)
                else -> MainEvent.ShareFolderEvent(params)
            }
        )
    }

    /** The home campaign banner and popup the server names (LoadCampaignDataCoroutine), not yet dismissed. */
    fun loadCampaignData() {
        viewModelScope.launch {
            flow { LoadCampaignDataCoroutine(this@MainViewModel)(this) }.collect {
                campaignBanner = it.bannerData
                campaignPopupState.value = it.popupData
            }
        }
    }

    fun setBranoZoActive(value: Boolean) {
        branoZoState.update { it.copy(isBranoZoActive = value) }
    }

    /** Called for each boards update; the first one after the screen opens ends the loading state. */
    fun onBoardsUpdated(boards: List<BoardData2>, isFirstUpdate: Boolean) {
        isBoardEligible.value = boards.any { it.isPages }
        if (isFirstUpdate) {
            onBoardsLoaded()
        }
    }

    /**
     * Reads the active board again from the content repository, and loads it again from the store: its update
     * (MainBoardEventObserver) brings home's Pages row the pages made or renamed while home was away.
     */
    fun refreshActiveBoards() {
        // The user too: the shares sent from the keyboard meanwhile count on home's share row.
        userRepository.loadUser()
        activeBoardState.value = contentRepository.getActiveBoard()
        val active = contentRepository.getBoardList().firstOrNull { it.boardUid == activeBoardState.value?.boardUid } ?: return
        viewModelScope.launch { contentRepository.loadBoard(active, true) }
    }

    /**
     * Builds the trial state from the signed-in user: subscribed when one of the plan's
     * activations is a paid one, in trial while the user has trial days left; and the shares left
     * on home's share row.
     */
    suspend fun loadBranoZoState() {
        val user = userRepository.getUser()
        val activations = user?.plan?.activations.orEmpty()
        val daysLeft = user?.branoZo?.daysAvailable ?: 0.0
        val inTrial = activations.any { activation -> activation.isBranoZo == true }
        branoZoState.update {
            it.copy(
                isLoading = false,
                isSubscribed = activations.any { activation -> activation.isSubscribed() && activation.isBranoZo != true },
                isBranoZoActive = inTrial,
                daysAvailable = daysLeft.toInt(),
                trialSecondsLeft = (daysLeft * 86400).toLong(),
                // The days and the countdown home's trial rows show while the trial is on.
                expirationDays = if (inTrial) daysLeft.toInt() else 0,
                expirationSeconds = if (inTrial) (daysLeft * 86400).toInt() else 0,
                // The trial reminder's close (SwitchableAction) is kept per user, and the server
                // asks once for the trial-ended paywall (dismissEndOfBranoZoScreen clears it).
                isTimerBannerDismissed = it.isTimerBannerDismissed || prefsRepository.isBranoZoBannerDismissed(currentUserId),
                showEndOfBranoZoScreen = user?.uiState?.showEndOfBranoZoScreen == true,
                // Activations left under the plan's board limit (as User.activeBoardsLimitReached counts them).
                activeBoardsAvailableCount = (user?.plan?.limits?.boardLimit ?: 0) - (user?.usage?.boards ?: 0),
            )
        }
        // Home's share row: the shares the share action leaves the user, as the keyboard counts them.
        val shares = actionResolver.load(ActionSpec.ShareContent)
        freemiumPopupState.value = freemiumPopupState.value.copy(shareCount = (shares as? QuotaStatus.Limited)?.availableCount ?: 0)
    }

    /** The start-trial screen shows once. */
    fun markStartTrialScreenShown() {
        branoZoState.update { it.copy(shouldShowStartTrialScreen = false) }
    }

    /** Index of the first board in view; the timer banner hides once the user scrolls past it. */
    fun onBoardsScrolled(firstVisibleIndex: Int) {
        branoZoState.update { it.copy(isTimerBannerDismissed = it.isTimerBannerDismissed || firstVisibleIndex > 0) }
    }

    fun setPageTemplateVisible(visible: Boolean) {
        branoZoState.update { it.copy(showPageTemplate = visible) }
    }

    /**
     * Opens the page templates on the home pages board to create a page from the template
     * [templateId] of [categoryId] ("" for none chosen yet).
     */
    fun createPage(categoryId: String, templateId: String) {
        val checkoutAllowed = featureFlagRepository.getChanges().value.checkoutEnabled
        events.postValue(MainEvent.TemplateSelected(currentBoardId, null, categoryId, templateId, true, checkoutAllowed, null))
    }

    /** A campaign popup's button was used: it is stored as seen for this user and hidden. */
    fun updateActivePopup(popupId: String, userId: String?) {
        prefsRepository.saveCampaignPopupSeen(popupId, userId)
        campaignPopupState.value = null
    }

    /** The campaign popup was closed: stored as seen for this user, so it does not come back. */
    fun dismissCampaignPopup(campaignId: String, userId: String?) {
        prefsRepository.saveCampaignPopupSeen(campaignId, userId)
        campaignPopupState.value = null
    }

    /** Once popups are no longer blocked, the boards-limit popup, which comes first, is checked. */
    fun determinePopupsPriority() {
        if (!popupsBlocked) {
            launchCheckBoardsLimitsPopup()
        }
    }

    /** Per-user state of the home pages education banner. */
    val tracker = PagesBannerTracker(prefsRepository)

    /** The signed-in user's email (null when signed out); it keys the [tracker]'s state. */
    fun getUserEmail(): String? = firebaseAuth.currentUser?.email

    /** The discount banner is on screen: the offer counts as seen, so its popup is not shown too. */
    fun disableDiscountBannerView() {
        prefsRepository.addLimitedDiscountOfferPopupSeen(currentUserId)
    }

    /** The discount banner was closed: stored as dismissed for this user and replaced by nothing. */
    fun dismissDiscountBanner() {
        prefsRepository.addLimitedDiscountOfferPopupDismissed(currentUserId)
        boardRequestsState.value = HomeAction.None
    }

    /** The next-step cards last sent to analytics; defineNextSteps logs them again only when they change. */
    var pendingFolders: List<OnboardingOption> = emptyList()

    /** The teams step's check (isEligibleForMarketing, NextStepsSources.kt) as MarketingMatchContinuation resumes it. */
    suspend fun isMarketingRequirementMatching(): Boolean = isEligibleForMarketing()

    /** The user's store country code, kept in the preferences; GetCountryCodeContinuation resumes it. */
    suspend fun getAndCacheUserCountryCode(): String? {
        val countryCode = userRepository.getUser()?.store?.countryCode
        prefsRepository.setUserStoreCountryCode(countryCode)
        return countryCode
    }

    companion object {
        /** The onboarding video step's check (hasMediaItems) as IsNextStepsOnboardingVideoEnabledContinuation resumes it. */
        @JvmStatic
        suspend fun isNextStepsOnboardingVideoEnabled(viewModel: MainViewModel): Boolean = viewModel.hasMediaItems()

        /** The desktop step's check (isWebPaymentAllowed) as NextStepsDesktopContinuation resumes it. */
        @JvmStatic
        suspend fun isNextStepsDesktopEnabled(viewModel: MainViewModel): Boolean = viewModel.isWebPaymentAllowed()
    }
}
