/*
 * Runs the home screen: a Hilt fragment whose Compose view shows the boards list, the pages row,
 * banners and popups, all read from MainViewModel state. onCreate saves the activity's status bar
 * color, onCreateView registers the fragment result listeners and builds the ComposeView,
 * onViewCreated acts on a pending deep link, decides on the phone verification prompt and starts
 * collecting board updates and view model events, and onResume loads cached boards and pages, sets
 * up the Back callback and refreshes the next-step cards. The classes after the fragment are list
 * item bodies and callbacks, most holding the fragment; item bodies with click actions keep them
 * in composer slots, so a recomposition reuses them while their keys are unchanged.
 * savedStatusBarColor and currentStatusBarColor are shared between the fragment's pause and resume
 * and BrightnessEffect.
 */
package app.boards.main

import analytics2.AnalyticsHelper
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import app.updatepopup.UpdatePopupFragment
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.boards.BoardData2
import app.boards.BoardChangeType
import app.boards.BoardDownloadState as BoardState
import app.boards.isPages
import dorvotro.CopyBoardListener
import boards.BoardsManager
import boards.BoardsTracker
import app.video.CacheKeys
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.PageCacheData
import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions
import co.selnenia.blisskeyboard.services.config.flags.api.models.CreateOrAdd
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.FreemiumPopupUiModel
import co.selnenia.blisskeyboard.ui.boards.main.model.HomescreenBoardsLimitsPopupData
import co.selnenia.blisskeyboard.ui.boards.main.model.PhoneVerificationExistingUserConfig
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import components.AppButton
import app.remoteconfig.ConfigRepository
import app.content.repository.ContentRepository
import app.ui.buttons.TextIconButton as SmallActionButton
import dagger.hilt.android.AndroidEntryPoint
import navigation.NavAction
import navigation.DynamicLinkParams
import unnamed.AppTextStyles
import unnamed.bold
import unnamed.medium
import dialogs.ConfirmationDialog
import environment.EnvironmentRepository
import app.analytics2.AnalyticsEvent as CustomEvent
import app.analytics2.KeyboardInstalledEvent
import config.flags.ScreenRecordingEnabledFlag
import app.config.flags.ConfigFlagObserver
import freemium.FreemiumPopup
import invites.BoardInviteDismissAction
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.boards.ui2.BoardView
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import popups.BoardInvitePopup
import app.monetization.popup.UpgradeBannerDialog as BoardsLimitPopup
import app.monetization.popup.InfoDialog as CampaignPopup
import prefs.PrefsRepository
import premium.BoardsLimitManageAction
import premium.BoardsLimitUpgradeAction
import com.mixpanel.android.sessionreplay.MPSessionReplay
import app.paywall.ReorderCallback as MoveBoardAction
import app.monetization.UpsellSource
import scrolling.FirstVisibleIndexProvider
import sharing.BoardsLimitDismissAction
import sharing.FreemiumPopupAction
import app.ui.theme.ThemeProvider
import app.text2.testTag
import app.text2.textTag
import app.text2.tagWithContext
import app.text2.containerTag
import app.data.user.UserRepository
import utils.ColorUtils
import actions.FragmentAction
import app.boardmenu.SwitchableAction as SecondaryAction
import app.boardmenu.ActionCallback as TertiaryAction
import banners.LimitBannerKt
import app.banner.showCountdownBanner
import app.banner.UpgradeBanner
import androidx.compose.runtime.internal.composableLambda
import app.boards.main.NavigateToPaywallAction as UpgradeBannerClickAction
import app.boards.main.MainOpenRouterAction as TimeBannerClickAction
import app.boards.main.NavigateToSecondScreenAction as ShareButtonClickAction
import app.boards.main.ReorderToggleAction as SectionToggleAction
import co.selnenia.blisskeyboard.ui.boards.main.model.NextStepBaseUiModel
import app.monetization.SubscriptionCancellationStatus
import app.text2.tagIndexed
import nextsteps.OnboardingOption as OnboardingOptionCard
import app.compose4.TitledDialogContent
import app.compose4.WelcomeContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import app.boards.main.OnboardingOption
import app.boards.main.BoardPermissionAction as ConfigureBoardClickAction
import app.boards.main.CustomPopupClickAction as CampaignPopupOpenAction
import app.boards.main.DismissHomeCtaAction as ConfirmDialogAction
import app.boards.main.SearchQueryHandler as BoardPrimaryAction
import app.boards.main.SearchQueryListener as BoardSecondaryAction
import app.boards.main.LazyRowContentLambda as PagesRowContent
import app.boards.main.HomeContentBuilder as MainListContent
import app.banner.ShareCountButton
import unnamed.AppColors
import unnamed.AppTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import app.pages.PageType
import app.pages.CreatingMode
import app.galvonex.BoardMessage
import app.education.BottomEducationFragment

@AndroidEntryPoint
class MainFragment : HiltRouterFragment<BoardView>() {

    @Inject
    lateinit var accountRepository: ContentRepository

    @Inject
    lateinit var featureRepository: UserRepository

    /** The injected UserRepository, under the name the screen's observers read. */
    internal val userRepository: UserRepository get() = featureRepository

    /** Maps the boards' data to the home list's board models. */
    internal val boardInfoPresentationToUiMapper: BoardsManager get() = boardsManager

    /** Shows the update popup in home's place; its button opens the store page, back leaves the app. */
    internal fun navigateToAppUpdate() {
        router.navigateTo(UpdatePopupFragment(), false)
    }

    /** Opens the home page [folderId] in the page screen. */
    fun onPageClicked(folderId: String) {
        // Read at click time from the flag repository's current value; createBoard receives a
        // plain Boolean, so a later flag change does not reach a page that is already open.
        val checkoutAllowed = mainViewModel.featureFlagRepository.getChanges().value.checkoutEnabled
        // The page is in home's current board, the pages board, under its root folder.
        router.createBoard(
            mainViewModel.currentBoardId, folderId, mainViewModel.contentRepository.getActiveBoard()?.rootFolderId,
            true, false, PageType.HOME_PAGE, CreatingMode.NONE, false, true,
            checkoutAllowed, null, null, BoardMessage.Board
        )
    }

    /** The pages education banner was tapped: shows the pages education sheet. */
    fun goToPage() {
        // The sheet goes into this fragment's child fragment manager, so it belongs to this
        // fragment; the tag is the name FragmentManager files it under.
        BottomEducationFragment().show(childFragmentManager, "BottomEducationFragment")
    }

    /** "See all" flips the home list between all boards and the active ones only. */
    fun toggleBoardViewMode(boards: MutableState<List<BoardData2>>) {
        // Only the sizes are compared: when the shown list is shorter than boardsState, the whole
        // list is shown, otherwise primaryBoards() is. With 8 boards and 3 shown, a tap shows all
        // 8; the next tap sees 8 of 8 and goes back to primaryBoards(). If primaryBoards() returns
        // as many boards as boardsState, every tap lands in the second branch.
        val all = mainViewModel.boardsState.value
        boards.value = if (boards.value.size < all.size) all else mainViewModel.primaryBoards()
    }

    /** Opens the trial offer while the reverse trial runs unsubscribed, else the membership upsell. */
    fun goToBranoZoOrMembership() {
        val branoZo = mainViewModel.branoZoState.value
        if (branoZo.isBranoZoActive && !branoZo.isSubscribed) {
            router.showTrialOffer(branoZo, false)
        } else {
            rootRouter.setPendingMedia(UpsellSource.HomescreenTab)
        }
    }

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var boardsTracker: BoardsTracker

    @Inject
    lateinit var boardsManager: BoardsManager

    @Inject
    lateinit var environmentRepository: EnvironmentRepository

    /**
     * The activity's status bar color as read in onCreate; onPause puts it back, and
     * BrightnessEffect falls back to it when tinting is off or the value is out of range.
     */
    internal var savedStatusBarColor: Int = 0
    /**
     * The color home should show. BrightnessEffect sets it and onResume applies it again, so a
     * tint chosen while another screen was on top takes effect on return.
     */
    internal var currentStatusBarColor: Int = 0

    @Inject
    lateinit var configFlagRepository: ConfigFlagObserver

    /**
     * getInstance runs the first time firebaseAuth or auth is read, not when the fragment is
     * constructed.
     */
    private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /** The screen's FirebaseAuth, for its actions and list items. */
    val auth: FirebaseAuth get() = firebaseAuth
    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment itself;
     * activityViewModel below is shared with the host activity and its other fragments.
     */
    val mainViewModel: MainViewModel by viewModels()
    internal val activityViewModel: BoardsViewModel by activityViewModels()
    /**
     * The no-argument Handler binds to the Looper of the thread that first reads this property;
     * the fragment's lifecycle callbacks read it first, so that thread is the main thread.
     */
    internal val handler: Handler by lazy { Handler() }

    /**
     * Polls every 500 ms until this app's input method is enabled. It then drops every message on
     * handler, records the integration as done in prefs and shows home through rootRouter. Each
     * run calls requireActivity through isKeyboardInstalled, and that throws once the fragment is
     * detached; onDestroy and onResume remove pending runs.
     */
    private val waitForKeyboardRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isKeyboardInstalled()) {
                handler.postDelayed(this, 500L)
                return
            }

            // removeCallbacksAndMessages(null) clears everything queued on handler, including any
            // second copy of this runnable, so polling cannot go on after home is shown.
            handler.removeCallbacksAndMessages(null)

            prefsRepository.setGoogleSheetsIntegrated(true)

            rootRouter.showHome()
        }
    }

    /**
     * One observer for the fragment's whole life; LiveData detaches it when a view lifecycle is
     * destroyed, and onViewCreated attaches it again to the next view.
     */
    private val pageStateObserver = MainCommandObserver(this)

    /**
     * The callback added by the last onResume. onResume removes it before adding a new one, so
     * resuming several times over one view does not stack callbacks on the dispatcher.
     */
    private var homeBackCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any tint is applied, so it holds the activity's own color;
        // currentStatusBarColor starts equal to it, so the first onResume changes nothing.
        savedStatusBarColor = requireActivity().window.statusBarColor
        currentStatusBarColor = savedStatusBarColor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs every time a view is created; registering again for a key replaces the earlier
        // listener, so the fragment keeps one listener per key.
        setupFragmentResultListeners()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than when the
            // ComposeView detaches, matching how a fragment's view is destroyed and rebuilt on
            // back stack changes.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider(false) {
                    MainScreen()
                }
            }
        }
    }

    /**
     * Each request key ties results sent by another screen to one listener object that holds this
     * fragment; a result is delivered once this fragment is at least started.
     */
    private fun setupFragmentResultListeners() {
        setFragmentResultListener("navigate_to_board_key", NavigateBoardListener(this))
        setFragmentResultListener("join_board_request", JoinBoardKeyListener(this))
        setFragmentResultListener("copy_board_request", CopyBoardListener(this))
        setFragmentResultListener("showNavBarResult", RootRouterVisibilityListener(this))
        setFragmentResultListener("save_new_board_data_result", SaveNewBoardDataResultListener(this))
        setFragmentResultListener("reverse_trial_start_dialog_request_key", ConfirmBundleListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued keyboard poll, which would otherwise call requireActivity on a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.resetHandler = null
        // Puts back the activity's own color so screens shown over home do not keep home's tint.
        ColorUtils.setStatusBarColor(requireActivity(), savedStatusBarColor)
    }

    override fun onResume() {
        super.onResume()
        // Applies the last color chosen for home again, since BrightnessEffect may have changed it
        // while another screen was on top.
        ColorUtils.setStatusBarColor(requireActivity(), currentStatusBarColor)

        val viewModel = mainViewModel
        viewModel.isPaused = false
        if (viewModel.needsRefresh) {
            viewModel.refresh()
        }

        // The cached board order lets home be built straight away: with a non-empty cache the
        // loading flag is turned off here, and with no cache it is set to true.
        val cachedBoards: List<BoardCacheData>? = viewModel.prefsRepository.getUserBoardsOrder()
        if (!cachedBoards.isNullOrEmpty()) {
            viewModel.isLoading.value = false
            // The cache only fills in when no boards have been loaded yet
            val boards = viewModel.boardsState.value.ifEmpty {
                // Rebuilds minimal board records from the cache. The key is owner id, hyphen,
                // board id, so owner "u1" and board "b9" give "u1-b9". A board shared to the user
                // gets a placeholder member entry with READ_AND_SHARE, and its download and change
                // states start as UNDEFINED.
                cachedBoards.map { cached ->
                    BoardData2(
                        cached.boardId,
                        cached.boardOwnerId,
                        "${cached.boardOwnerId}-${cached.boardId}",
                        cached.boardEmoji,
                        cached.boardTitle,
                        "",
                        cached.activated,
                        cached.type,
                        null,
                        null,
                        NIBoardOptions(isSponsored = cached.isSponsored),
                        cached.receivedContent,
                        if (cached.sharedToUser) SharedMemberInfo(
                            null, null, "", BoardAccessPermission.READ_AND_SHARE, ""
                        ) else null,
                        BoardState.UNDEFINED,
                        BoardChangeType.UNDEFINED,
                        0L
                    )
                }
            }
            // Pagination restarts only when boardsState was empty, which is exactly the case where
            // the cached list was used; otherwise the loaded boards are set again unchanged.
            viewModel.setBoards(
                boards = boards, resetPagination = viewModel.boardsState.value.isEmpty()
            )
            // True when any board, cached or loaded, is a pages board; MainScreen passes this
            // holder to the list content as hasPages.
            viewModel.isBoardEligible.value = boards.any { it.isPages }
        } else {
            viewModel.isLoading.value = true
        }

        val cachedPages: List<PageCacheData>? = viewModel.prefsRepository.getCachedPages()
        // Cached pages become PAGE folder items, so the pages row has entries before the folders
        // load; with no cache, folderListState keeps its current value.
        if (cachedPages != null && cachedPages.isNotEmpty()) {
            val tempFolders = cachedPages.map { pageCache ->
                FolderItem(
                    id = pageCache.id,
                    type = ContentType.PAGE,
                    title = pageCache.title,
                    shortcut = pageCache.shortcut,
                    pageThumbnail = pageCache.thumbnail
                )
            }
            viewModel.folderListState.value = tempFolders
        }

        // Boards are observed only when a user is signed in; without one, the list keeps whatever
        // the cache gave.
        if (viewModel.firebaseAuth.currentUser != null) {
            viewModel.contentRepository.observeBoardsState(viewModel.boardsListener)
        }

        // When the integration is enabled and the keyboard is already on, the flag is cleared and
        // the main screen is opened. The return skips the rest of onResume, so on this path this
        // call adds no Back callback and does not refresh the next-step cards.
        if (prefsRepository.isGoogleSheetsEnabled() && isKeyboardInstalled()) {
            prefsRepository.setGoogleSheetsIntegrated(false)
            router.openMain(null, true)
            return
        }

        // activeBoardState takes the repository's active board as it is at this moment; it is null
        // when there is none.
        mainViewModel.refreshActiveBoards()
        mainViewModel.activeBoardState.value = mainViewModel.contentRepository.getActiveBoard()
        // The next-step cards depend on the keyboard and the apps installed, which may have
        // changed while the screen was away.
        mainViewModel.launchNextStepsContinuation()

        prefsRepository.setFirstRunDone()
        configRepository.setPendingRefresh(false)

        // The user property is written on every resume as "true" or "false". The install event is
        // logged only while isEnabledKeyboardFirstRun holds, and the flag is marked done just
        // before the event is logged.
        val installed = isKeyboardInstalled()
        AnalyticsHelper.setUserProperty2("keyboard_installed", installed.toString())
        if (installed && prefsRepository.isEnabledKeyboardFirstRun()) {
            prefsRepository.setEnabledKeyboardFirstRunDone()
            AnalyticsHelper.logAnalyticsEvent(KeyboardInstalledEvent(), true)
        }

        prefsRepository.clearImsSwitchedToPrevious()

        // Makes sure the shared activity view model exists
        activityViewModel

        // Stops any pending run of the keyboard poll.
        handler.removeCallbacks(waitForKeyboardRunnable)

        // Back on this screen finishes the host activity instead of popping the back stack. The
        // callback goes with this screen's view, so the screens opened over home pop on Back.
        homeBackCallback?.remove()
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed; callbacks added later, by screens opened over home, are asked first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        homeBackCallback = backPressedCallback

        // Runs in the view's lifecycle scope, so it is cancelled with the view; the ?. skips
        // recording when getInstance returns null.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            val enabled: Boolean = configFlagRepository.get<Boolean>(ScreenRecordingEnabledFlag.INSTANCE)
            if (enabled) {
                MPSessionReplay.getInstance()?.startRecording()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configRepository.setPendingRefresh(false)

        val viewModel = mainViewModel
        val userId = viewModel.currentUserId
        // Set synchronously, so an event left over from an earlier view is replaced before the
        // observer attached at the end of this method receives the current value.
        viewModel.events.value = MainEvent.ListenerIdle
        viewModel.navigationHandled = false
        val deepLinkRepository = viewModel.deepLinkRepository
        // The pending link is only read here. handle(null) is called wherever this screen is done
        // with it, and links for a folder, page or selected share stay pending.
        val navigationData: NavAction? = deepLinkRepository.source().value as NavAction?
        if (navigationData is DynamicLinkParams) {
            // A null upgradeClicked counts as false.
            val shouldShowPaywall: Boolean = navigationData.upgradeClicked == true
            if (shouldShowPaywall) {
                viewModel.events.postValue(MainEvent.MonetizationPaywallShow(UpsellSource.Deeplink))
                deepLinkRepository.handle(null)
            } else {
                // Folder, page and share-selected links stay in deepLinkRepository and only show
                // the progress bar; any other dynamic link is passed to handle(null), and this
                // screen does nothing more with it.
                if (navigationData.folder == "folder" || navigationData.folder == "page" || navigationData.folder == "share-selected") {
                    viewModel.events.postValue(MainEvent.ShowProgressBar)
                } else {
                    deepLinkRepository.handle(null)
                }
            }
        } else if (navigationData == NavAction.CreateBoard) {
            // The keyboard's create-board link opens the create-board screen.
            deepLinkRepository.handle(null)
            viewModel.events.postValue(MainEvent.CreateBoard)
        }

        // Home's activations left follow the user, read again after each activation.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collect does not return on its own; it stops when the view's lifecycle scope is
            // cancelled.
            viewModel.userRepository.getUserFlow().collect { viewModel.loadBranoZoState() }
        }

        val prefsRepository1 = viewModel.prefsRepository
        val user: FirebaseUser? = viewModel.firebaseAuth.currentUser
        var shouldShowPhoneVerificationFlow: Boolean

        // A phone number counts only when it is non-null and non-empty; with no signed-in user,
        // hasPhoneNumber stays false and the checks below still run.
        var hasPhoneNumber = false
        if (user != null) {
            val phoneNumber: String? = user.phoneNumber
            if (phoneNumber != null && phoneNumber.isNotEmpty()) {
                hasPhoneNumber = true
            }
        }

        shouldShowPhoneVerificationFlow = false
        if (!hasPhoneNumber) {
            val flowConfig: PhoneVerificationExistingUserConfig =
                viewModel.configRepository.getPhoneVerificationConfig().existingUsers
            if (flowConfig.enabled) {
                val currentCountryCode: String =
                    Locale.getDefault().country.uppercase(Locale.ROOT)
                // An empty country list means every country; otherwise the default locale's
                // country, upper-cased, must be listed. For example, a locale country "de" matches
                // an entry "DE".
                if (flowConfig.availableInCountries.isEmpty() || flowConfig.availableInCountries.contains(
                        currentCountryCode
                    )
                ) {
                    val lastShownTime: Long = prefsRepository1.getPhoneVerificationShowAtTime(userId)
                    // A stored time of 0 means the prompt was never shown to this user: the time
                    // is recorded, the counter starts at 1 and the prompt is shown.
                    if (lastShownTime == 0L) {
                        prefsRepository1.addPhoneVerificationIsShowAt(userId)
                        prefsRepository1.addPhoneVerificationShownCounter(1, userId)
                        shouldShowPhoneVerificationFlow = true
                    } else {
                        val currentTime = System.currentTimeMillis()
                        // Whole minutes since the last showing, by integer division: 150,000 ms
                        // gives 2.
                        val diffInMinutes = ((currentTime - lastShownTime) / (1000 * 60)).toInt()

                        // Inside the block window the prompt is shown again unless the user
                        // skipped it. With a 30-minute window, a showing 10 minutes ago and no
                        // skip, it shows.
                        if (diffInMinutes <= flowConfig.blockUserXMinutesSinceShown) {
                            if (!prefsRepository1.isPhoneVerificationSkipped(userId)) {
                                shouldShowPhoneVerificationFlow = true
                            }
                        } else {
                            val showCount: Int = prefsRepository1.getPhoneVerificationShownCounter(userId)

                            // Past the block window, a new showing needs a counter different from
                            // the maximum and enough minutes since the last showing. With a
                            // maximum of 3, a counter of 2, showAgainAfterXMinutes 1440 and 2000
                            // minutes elapsed, the prompt shows and the counter becomes 3, after
                            // which this branch no longer fires.
                            if (showCount != flowConfig.maxTimesToShowToExistingUsers &&
                                diffInMinutes >= flowConfig.showAgainAfterXMinutes
                            ) {
                                // The showing time, the cleared skip flag and the incremented
                                // counter are written before the event is posted, so the next
                                // check sees this showing.
                                prefsRepository1.addPhoneVerificationIsShowAt(userId)
                                prefsRepository1.setPhoneVerificationSkipped(userId, false)
                                prefsRepository1.addPhoneVerificationShownCounter(
                                    prefsRepository1.getPhoneVerificationShownCounter(userId) + 1,
                                    userId
                                )
                                shouldShowPhoneVerificationFlow = true
                            }
                        }
                    }
                }
            }
        }

        if (shouldShowPhoneVerificationFlow) {
            viewModel.phoneVerificationRequested = true
            // The request flag is set before posting. postValue keeps only the last value posted
            // before the main thread runs, so if a deep-link event was posted earlier in this same
            // call, the observer receives only ShowPhoneVerification.
            viewModel.events.postValue(MainEvent.ShowPhoneVerification)
        }

        userId?.let { validUserId ->
            val pagesSharedBoardKey: String = CacheKeys.buildPagesKey(validUserId)
            // The current board id has the same owner-hyphen-key form as the ids built from the
            // cache in onResume: user "u1" and pages key "k" give "u1-k". With no user id, no
            // board is set.
            viewModel.setCurrentBoard("$validUserId-$pagesSharedBoardKey")
        }

        // This is true only for the first emission received by this collector. Collection runs in
        // the view's lifecycle scope, so it ends when the view is destroyed.
        var isFirstBoardsUpdate = true
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.boardsUpdates.collect { boards ->
                viewModel.onBoardsUpdated(boards, isFirstBoardsUpdate)
                isFirstBoardsUpdate = false
            }
        }

        // Attached after the events above are posted; LiveData delivers the latest value once the
        // view lifecycle is started.
        mainViewModel.events.observe(viewLifecycleOwner, pageStateObserver)
    }

    /** True while the boards are being reordered; a tap on a board opens nothing then. */
    fun isSearching(reordering: MutableState<Boolean>): Boolean = reordering.value

    /**
     * Counts as installed only when this app's package is among the enabled input methods, so a
     * keyboard that is installed but disabled returns false. requireActivity throws if the
     * fragment is detached.
     */
    fun isKeyboardInstalled(): Boolean {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethodList: List<InputMethodInfo> = imm.enabledInputMethodList
        if (enabledInputMethodList.isEmpty()) {
            return false
        }
        for (imi in enabledInputMethodList) {
            if (imi.packageName == requireActivity().packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Builds home from the view model's state. While branoZo is loading it shows a spinner and the
     * splash and stops there. Otherwise it starts the scroll and sign-in effects, handles the
     * one-time trial and template screens, lays out the list, and shows each popup whose state is
     * set. The view model's state holders are remembered once, so the list content and actions
     * write to those same holders.
     */
    @Composable
    fun MainScreen() {
        val boardsLoading = mainViewModel.isLoading
        val boards = remember { mainViewModel.boardsState }
        val folderList = remember { mainViewModel.folderListState }
        val hasPages = remember { mainViewModel.isBoardEligible }
        // Local to this composition: the flag goes back to false when MainScreen leaves the
        // composition.
        val showPagesEducation = remember { mutableStateOf(false) }
        val boardRequests = mainViewModel.boardRequestsState
        val sharedBoards = mainViewModel.sharedBoardsState
        val campaignPopup = mainViewModel.campaignPopupState.value
        val boardInvitePopup = mainViewModel.boardInvitePopupState.value
        val boardsLimitPopup: HomescreenBoardsLimitsPopupData? = mainViewModel.boardsLimitPopupState.value
        val showConfirmationDialog = remember { mutableStateOf(false) }
        // The dialog type and visibility holders are handed to the list content, and the
        // confirmation dialog below reads the same holders.
        val confirmationDialogType = remember { mutableStateOf<OnboardingOption>(OnboardingOption.FirstBoard) }
        val pagesListState = rememberLazyListState()

        // Both callbacks are remembered, so the reorder state keeps a single instance of each; the
        // move callback holds the boards holder itself.
        val reorderState = rememberReorderableLazyListState(
            onMove = remember { MoveBoardAction(boards) },
            canDragOver = remember { DragOverBoardFilter() }
        )

        val branoZo: BranoZoPresentationModel by mainViewModel.branoZoState.collectAsState()

        // The early return skips every effect and popup below, so nothing else of home is composed
        // until branoZo has loaded.
        if (branoZo.isLoading) {
            Box {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                    color = AppColors.accent,
                    strokeWidth = 2.dp
                )
            }
            rootRouter.showSplash()
            return
        }

        // Created once. The derived value changes only when FirstVisibleIndexProvider's result
        // changes, which limits recompositions while scrolling.
        val firstVisibleBoardIndex = remember {
            derivedStateOf(FirstVisibleIndexProvider(reorderState, 1))
        }
        val isTrialActive = branoZo.trialSecondsLeft > 0L
        val isNotSubscribed = !branoZo.isSubscribed
        // Restarts with each new first visible index; only users without a subscription report
        // scrolling, using isNotSubscribed as it was when this pass ran.
        LaunchedEffect(firstVisibleBoardIndex.value) {
            if (isNotSubscribed) {
                mainViewModel.onBoardsScrolled(firstVisibleBoardIndex.value)
            }
        }

        val currentUser = firebaseAuth.currentUser
        // Keyed on the user object, so a sign-in or sign-out that changes it runs the check again;
        // the value is read again inside the effect.
        LaunchedEffect(currentUser) {
            if (firebaseAuth.currentUser == null) {
                rootRouter.showSplash()
            } else {
                rootRouter.hideSplash()
            }
        }

        // A constant key launches the collector once per entry into the composition. Each
        // scroll-to-top event animates the list back to its first item, and collection ends when
        // MainScreen leaves the composition.
        LaunchedEffect(true) {
            mainViewModel.scrollToTopEvents.collect {
                reorderState.listState.animateScrollToItem(0)
            }
        }

        if (branoZo.shouldShowStartTrialScreen && !branoZo.isBranoZoStarted) {
            // The second argument is true only when daysAvailable is exactly 7.
            // markStartTrialScreenShown runs in viewModelScope, so it is not cancelled along with
            // this composition.
            router.showTrialOffer(branoZo, branoZo.daysAvailable == 7)
            val viewModel = mainViewModel
            viewModel.viewModelScope.launch {
                viewModel.markStartTrialScreenShown()
            }
        }

        if (branoZo.showEndOfBranoZoScreen && !branoZo.isEndOfBranoZoScreenShown) {
            rootRouter.setPendingMedia(UpsellSource.BranoZoEndBanner)
            val viewModel = mainViewModel
            // The state flow is updated at once, so the next composition sees
            // isEndOfBranoZoScreenShown and does not open the upsell again; the repository call
            // then records the dismissal.
            viewModel.branoZoState.update {
                it.copy(isEndOfBranoZoScreenShown = true)
            }
            viewModel.userRepository.dismissEndOfBranoZoScreen()
        }

        if (branoZo.showPageTemplate && mainViewModel.featureFlagRepository.getChanges().value.pageTemplatesEnabled) {
            // The template flag is cleared before the page is created; createPage receives two
            // empty strings.
            mainViewModel.setPageTemplateVisible(false)
            AnalyticsHelper.logAnalyticsEvent(CustomEvent("app_home_pages_create_page_click"), false)
            mainViewModel.createPage("", "")
        }

        // The content is rebuilt only when one of its keys changes. hasPages, boards, folderList,
        // showPagesEducation and the dialog holders are not keys: they are remembered holders with
        // a fixed identity, and the content reads their values itself.
        LazyColumn(
            modifier = Modifier
                .reorderable(reorderState)
                .background(Color.White, RectangleShape),
            state = reorderState.listState,
            content = remember(
                this@MainFragment, isNotSubscribed, isTrialActive, branoZo, boardRequests,
                pagesListState, boardsLoading, reorderState, sharedBoards
            ) {
                MainListContent(
                    this@MainFragment, isNotSubscribed, isTrialActive, branoZo, boardRequests,
                    boardsLoading, sharedBoards, hasPages, boards, pagesListState, folderList,
                    showPagesEducation, reorderState, confirmationDialogType, showConfirmationDialog
                )
            }
        )

        if (showConfirmationDialog.value) {
            // Dismissing only resets the visibility flag; the confirm action receives the flag,
            // the dialog type and the fragment.
            ConfirmationDialog(
                remember { ResetFlagAction(showConfirmationDialog) as () -> Unit },
                remember(this@MainFragment) {
                    ConfirmDialogAction(showConfirmationDialog, confirmationDialogType, this@MainFragment)
                }
            )
        }

        val freemiumPopup: FreemiumPopupUiModel = mainViewModel.freemiumPopupState.value
        if (freemiumPopup.isPopupVisible) {
            FreemiumPopup(
                freemiumPopup.shareCount,
                remember(this@MainFragment) { FreemiumPopupAction(this@MainFragment, 1) }
            )
        }

        // The campaign popup waits while a boards limit popup is set, so the two never show
        // together, and it is skipped once it has been seen for this campaign id and user.
        if (campaignPopup != null && isResumed && boardsLimitPopup == null) {
            val signedInUser = firebaseAuth.currentUser
            if (!prefsRepository.isCampaignPopupSeen(campaignPopup.id, signedInUser?.uid)) {
                CampaignPopup(
                    campaignPopup,
                    onDismissed = remember(this@MainFragment, campaignPopup) {
                        SetCurrentUserIdAction(this@MainFragment, campaignPopup) as () -> Unit
                    },
                    onButtonClicked = remember(this@MainFragment, campaignPopup) {
                        CampaignPopupOpenAction(this@MainFragment, campaignPopup)
                    }
                )
            }
        }

        if (boardInvitePopup != null) {
            BoardInvitePopup(
                boardInvitePopup.title,
                boardInvitePopup.count,
                remember(this@MainFragment) { BoardInviteDismissAction(this@MainFragment, 1) },
                remember(this@MainFragment) { BoardInviteAcceptAction(this@MainFragment) }
            )
        }

        // Shown only while resumed. isResumed is a plain fragment property, not observable state,
        // so resuming alone does not bring a popup back until something else recomposes
        // MainScreen.
        if (boardsLimitPopup != null && isResumed) {
            BoardsLimitPopup(
                boardsLimitPopup.boardsLimitsCount,
                onDismissed = remember(this@MainFragment) { BoardsLimitDismissAction(this@MainFragment, 2) },
                upgradeClicked = remember(this@MainFragment) { BoardsLimitUpgradeAction(this@MainFragment, 1) },
                learnMoreClicked = remember(this@MainFragment) { BoardsLimitManageAction(this@MainFragment, 1) }
            )
        }
    }

    /**
     * Draws one board. The whole card is a click target without a ripple that passes board.uid to
     * onClick, and its body, built by BoardEmojiContent, receives the fade, the selected flag, the
     * emoji click and the reorder state.
     */
    @Composable
    @JvmName("BoardCard")
    fun BoardCard(
        modifier: Modifier,
        board: BoardInfoUiModel,
        selected: Boolean,
        elevation: Dp,
        reorderState: ReorderableLazyListState,
        onClick: (String) -> Unit,
        onClickEmoji: (String) -> Unit
    ) {
        // Inactive boards are shown faded
        val alpha = if (board.activated) 1.0f else 0.5f
        Card(
            modifier = modifier
                .background(Color.White.copy(alpha = 0.4f), RectangleShape)
                .padding(horizontal = 10.dp)
                .composed {
                    // composed gives each element that uses this modifier its own remembered
                    // interaction source; with indication null, no ripple is drawn.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClick(board.uid) }
                },
            elevation = elevation
        ) {
            // BoardEmojiContent returns a composable body, which is called here with
            // currentComposer so it draws inside the card.
            BoardEmojiContent(alpha, board, selected, onClickEmoji, reorderState).invoke(currentComposer, 0)
        }
    }

    /**
     * Shimmer for a loading row. The gradient runs from the top-left corner to a point that moves
     * linearly from (0, 0) to (1000, 1000) px in one second and then jumps back, so the lighter
     * middle color sweeps diagonally. At 500 ms the end point is (500, 500).
     */
    @Composable
    fun SkeletonBrush() {
        val shimmerColors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f),
        )

        val transition = rememberInfiniteTransition()
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing))
        )

        // Diagonal gradient that sweeps along with the animation
        val shimmerBrush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end = Offset(translateAnim.value, translateAnim.value)
        )
        SkeletonPlaceholder(shimmerBrush)
    }

    /**
     * A placeholder row shaped like a board: a 35 dp circle and a 25 dp rounded bar filling the
     * remaining width, both painted with the shimmer brush.
     */
    @Composable
    fun SkeletonPlaceholder(brush: Brush) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .background(brush)
            )
            Spacer(Modifier.width(20.dp))
            Spacer(
                Modifier
                    .height(25.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
                    .background(brush)
            )
        }
    }

    /**
     * Boards section title, with a control on the right only when there are two or more boards: a
     * Done chip while reorderingToggle is true, otherwise a more menu whose single item starts
     * reordering. Both controls call onReorderClick.
     */
    @Composable
    fun PagesHeader(
        boardsCount: Int,
        reorderingToggle: Boolean,
        onReorderClick: () -> Unit
    ) {
        val hasMultipleBoards = boardsCount > 1
        Box(Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .testTag("boards", "header"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.boards_section_title),
                    modifier = Modifier
                        .padding(start = 20.dp, top = 4.dp, bottom = 4.dp)
                        .textTag("boards"),
                    fontSize = 20.sp,
                    style = AppTextStyles.title.bold
                )
                Spacer(Modifier.width(12.dp))
                environmentRepository.getCurrentBackendEnvironment()
            }
            if (hasMultipleBoards) {
                if (reorderingToggle) {
                    Text(
                        text = stringResource(R.string.done_label),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp)
                            .background(AppColors.chipBackground, RoundedCornerShape(24.dp))
                            .padding(start = 10.dp, top = 7.dp, end = 10.dp, bottom = 7.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onReorderClick() }
                            },
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.body.medium
                    )
                } else {
                    // The holder itself goes to BoardsEditAction, which the more icon calls, and
                    // to ResetFlagAction on dismiss; expanded reads and writes that same holder.
                    val menuExpanded = remember { mutableStateOf(false) }
                    var expanded by menuExpanded
                    Box(
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_more_menu),
                            contentDescription = "More",
                            modifier = Modifier
                                .padding(start = 24.dp)
                                .align(Alignment.Center)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 16.dp),
                                    onClick = remember(this@MainFragment) {
                                        BoardsEditAction(this@MainFragment, menuExpanded) as () -> Unit
                                    }
                                )
                        )
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = remember { ResetFlagAction(menuExpanded) as () -> Unit },
                            modifier = Modifier.width(200.dp)
                        ) {
                            // Closes the menu before calling onReorderClick, so the menu is gone
                            // when the header switches to the Done chip.
                            DropdownMenuItem(onClick = {
                                expanded = false
                                onReorderClick()
                            }) {
                                Text(stringResource(R.string.reorder_boards))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Main add button. The label depends on the create-or-add variant and the icon on
     * buttonDisabled. The button stays clickable either way: RouteOrOpenAction receives the flag
     * and is rebuilt when it changes.
     */
    @Composable
    fun AddButton(buttonDisabled: Boolean) {
        val createOrAddVariant by mainViewModel.createOrAddVariant.collectAsStateWithLifecycle()
        val resId =
            if (createOrAddVariant == CreateOrAdd.Variant.Add.value) R.string.button_add_page_manual_title_multiple_editing_started else R.string.button_add_page_manual_title_editing_started
        AppButton(
            text = stringResource(resId),
            modifier = Modifier
                .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                .fillMaxWidth()
                .height(46.dp),
            cornerRadius = 19.dp,
            backgroundColor = AppColors.accent,
            textStyle = AppTextStyles.buttonLabel,
            maxLines = 1,
            iconRes = if (!buttonDisabled) R.drawable.ic_add_button else R.drawable.ic_add_button_disabled,
            iconTint = AppColors.buttonContent,
            iconSpacing = 8.dp,
            iconPosition = 2,
            contentPadding = PaddingValues(35.dp, 10.dp, 35.dp, 10.dp),
            onClick = remember(buttonDisabled, this@MainFragment) {
                RouteOrOpenAction(buttonDisabled, this@MainFragment) as () -> Unit
            }
        )
    }

    /**
     * One list row. The card takes the remaining width, and a Configure button follows for every
     * index above 0, so the first row, at index 0, has none. The button's action is rebuilt when
     * the fragment, index or board changes.
     */
    @Composable
    @JvmName("BoardListItem")
    fun BoardListItem(
        board: BoardInfoUiModel,
        isActive: Boolean,
        index: Int,
        elevation: Dp,
        reorderState: ReorderableLazyListState,
        onClick: (String) -> Unit,
        onClickEmoji: (String) -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BoardCard(
                Modifier.weight(1f), board, isActive,
                elevation, reorderState, onClick, onClickEmoji
            )
            if (index > 0) {
                SmallActionButton(
                    text = stringResource(R.string.button_configure_text),
                    modifier = Modifier.padding(end = 20.dp),
                    onClick = remember(this@MainFragment, index, board) {
                        ConfigureBoardClickAction(this@MainFragment, index, board)
                    }
                )
            }
        }
    }

    /**
     * Pages section header. The See all link appears only when isStartupModificationEnabled is
     * set; otherwise a 16 dp spacer sits at the row's end.
     */
    @Composable
    fun SeeAllHeader(
        modifier: Modifier,
        isStartupModificationEnabled: Boolean,
        onSeeAllClick: () -> Unit
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.pages_section_title),
                fontSize = 20.sp,
                style = AppTextStyles.title.bold
            )
            if (isStartupModificationEnabled) {
                Text(
                    text = stringResource(R.string.see_all_label),
                    modifier = Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onSeeAllClick() }
                    },
                    style = AppTextStyles.link
                )
            } else {
                Spacer(Modifier.width(16.dp))
            }
        }
    }

    /**
     * Horizontal pages row. The add tile's title follows the create-or-add variant, and the row
     * content is rebuilt only when one of the remembered keys changes.
     */
    @Composable
    fun PagesGrid(
        pagesList: List<FolderItem>,
        modifier: Modifier,
        state: LazyListState,
        onItemClick: (String) -> Unit,
        isStartupModificationEnabled: Boolean,
        onPagesEducationBannerClick: () -> Unit
    ) {
        val createOrAddVariant by mainViewModel.createOrAddVariant.collectAsStateWithLifecycle()
        val addPageTitleRes =
            if (createOrAddVariant == CreateOrAdd.Variant.Add.value) R.string.add_to_board_title else R.string.create_board_title
        LazyRow(
            modifier = modifier
                .tagWithContext("web_pages")
                .containerTag(),
            state = state,
            content = remember(
                isStartupModificationEnabled, addPageTitleRes, this@MainFragment,
                onPagesEducationBannerClick, pagesList, onItemClick
            ) {
                PagesRowContent(
                    isStartupModificationEnabled, pagesList, addPageTitleRes, this@MainFragment,
                    onPagesEducationBannerClick, onItemClick
                )
            }
        )
    }

    /**
     * The trial reminder row on home; a tap opens the paywall from it. [hasAvailableBoards] tells
     * whether the trial still lets the user activate more boards. Called from the lowered list
     * items with their composer.
     */
    fun BranoZoBanner(hasAvailableBoards: Boolean, composer: Composer, changed: Int) {
        // composableLambda keeps the body under a fixed key in the caller's composer; the body is
        // invoked at once with the caller's changed value.
        composableLambda(composer, 1_830_412_027, true) @Composable {
            val textRes = if (hasAvailableBoards) R.string.branozo_banner_boards_left else R.string.branozo_banner_no_boards_left
            Text(
                text = stringResource(textRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.accent)
                    .clickable { rootRouter.setPendingMedia(UpsellSource.BranoZoBanner) }
                    .padding(12.dp),
                color = Color.White
            )
        }.invoke(composer, changed)
    }
}

// Tints the status bar by the current value while it lies in 0..160.
class BrightnessEffect(
    val mainFragment: MainFragment,
    val enabled: Boolean,
    val brightness: State<Int>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Computes the color for home and stores it in currentStatusBarColor on every run. It reaches
     * the window only while home is the top screen; otherwise onResume applies it later.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val statusBarColor: Int
        if (enabled) {
            val value = brightness.value
            // Tints only for values from 0 to 160 inclusive; any other value, such as 200, uses
            // the saved color.
            if (value >= 0 && value < 161) {
                val tint = AppColors.brightnessTint
                val max = 160f
                // Alpha falls linearly as the value rises: 0 gives 1.0, 40 gives (160 - 40) / 160
                // = 0.75, and 160 gives 0.
                statusBarColor = tint.copy(alpha = (max - brightness.value) / max).toArgb()
            } else {
                statusBarColor = mainFragment.savedStatusBarColor
            }
        } else {
            statusBarColor = mainFragment.savedStatusBarColor
        }
        mainFragment.currentStatusBarColor = statusBarColor
        if (mainFragment.rootRouter.isTopScreen()) {
            ColorUtils.setStatusBarColor(mainFragment.requireActivity(), mainFragment.currentStatusBarColor)
        }
    }
}

/**
 * List item for the limit banner. It shows the days left from the cancellation status with a
 * primary and a secondary action, each kept in the composition and rebuilt only when the fragment
 * instance changes.
 */
class BoardRowItem(
    val limit: SubscriptionCancellationStatus,
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Takes the first branch only when bit 0x10 of changed is set, bit 0x01 is clear, and
        // composer.skipping returns true. Every other case draws the banner. The same test opens each
        // item below.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val count = limit.leftDaysBeforeExpiration
            // Each action is remembered inside its own replace group, so its slot keeps a fixed
            // place in the composition.
            composer.startReplaceGroup(925558731)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            // A new action is built only when composer.changedInstance(fragment) is true or the stored slot is
            // still Composer.Empty. Otherwise the stored instance is reused across passes.
            if (fragmentChanged || primaryAction === empty) {
                primaryAction = LimitBannerClickAction(fragment)
                composer.updateRememberedValue(primaryAction)
            }
            val onPrimary = primaryAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(925563286)
            val fragmentChangedAgain = composer.changedInstance(fragment)
            var secondaryAction = composer.rememberedValue()
            if (fragmentChangedAgain || secondaryAction === empty) {
                secondaryAction = FragmentAction(fragment, 2)
                composer.updateRememberedValue(secondaryAction)
            }
            val onSecondary = secondaryAction as () -> Unit
            composer.endReplaceGroup()
            LimitBannerKt.LimitBanner(count, onPrimary, onSecondary, composer, 0)
        }
    }
}

/**
 * Boards section header item: 40 dp of space, PagesHeader with the list's size and the current
 * expanded value, then 8 dp of space. The size comes from the list given at construction.
 */
class BoardSectionItem(
    val mainFragment: MainFragment,
    val boards: ArrayList<*>,
    val expanded: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composableLambda(composer, 2715299, true) @Composable { Spacer(modifier.height(40.dp)) }.invoke(composer, 0)
            val size = boards.size
            val isExpanded = expanded.value
            composer.startReplaceGroup(2715301)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var toggleAction = composer.rememberedValue()
            if (fragmentChanged || toggleAction === Composer.Empty) {
                // Only the fragment is checked, so the stored action keeps the expanded holder it
                // was first built with.
                toggleAction = SectionToggleAction(fragment, expanded)
                composer.updateRememberedValue(toggleAction)
            }
            val onToggle = toggleAction as () -> Unit
            composer.endReplaceGroup()
            // The header gets the list size and the current expanded value; the toggle below
            // writes to the same holder. composableLambda passes the lambda made anew on each
            // pass "unchanged", which would skip it after its first drawing: 1 forces it.
            composableLambda(composer, 2715302, true) @Composable { mainFragment.PagesHeader(size, isExpanded, onToggle) }.invoke(composer, 1)
            composableLambda(composer, 2715303, true) @Composable { Spacer(modifier.height(8.dp)) }.invoke(composer, 0)
        }
    }
}

/**
 * A loading list item that draws one shimmering skeleton row.
 */
class PlaceholderItemOne(
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composableLambda(composer, 1148, true) @Composable { mainFragment.SkeletonBrush() }.invoke(composer, 0)
        }
    }
}

/**
 * Another loading list item that draws one shimmering skeleton row through SkeletonBrush.
 */
class PlaceholderItemTwo(
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composableLambda(composer, 1148, true) @Composable { mainFragment.SkeletonBrush() }.invoke(composer, 0)
        }
    }
}

/**
 * A third loading list item that draws one shimmering skeleton row through SkeletonBrush.
 */
class PlaceholderItemThree(
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composableLambda(composer, 1148, true) @Composable { mainFragment.SkeletonBrush() }.invoke(composer, 0)
        }
    }
}

/**
 * Draggable board item. The card's selected flag is the expanded holder's value, its click and
 * emoji click go to actions bound to the fragment and that holder, and its elevation animates
 * while isDragging is true.
 */
class ReorderableBoardItem(
    val mainFragment: MainFragment,
    val position: Int,
    val model: BoardInfoUiModel,
    val folderStyle: ReorderableLazyListState,
    val expanded: MutableState<Boolean>
) : Function4<BoxScope, Boolean, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, isDragging: Boolean, composer: Composer, changed: Int) {
        // When the caller leaves bits 0x30 of changed clear, they are filled from
        // composer.changed(isDragging): 32 when that call returns true, 16 otherwise. Otherwise changed
        // is used unchanged.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(isDragging)) 32 else 16) else changed
        // Takes the first branch only when bits 0x80 and 0x10 of dirty are set, bit 0x01 is clear,
        // and composer.skipping returns true.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isExpanded = expanded.value
            composer.startReplaceGroup(925813501)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (fragmentChanged || primaryAction === empty) {
                // Both actions receive the same expanded holder; the first becomes the card's
                // onClick and the second its onClickEmoji.
                primaryAction = BoardPrimaryAction(fragment, expanded)
                composer.updateRememberedValue(primaryAction)
            }
            val onPrimary = primaryAction as (Any?) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(925816605)
            val fragmentChangedAgain = composer.changedInstance(fragment)
            var secondaryAction = composer.rememberedValue()
            if (fragmentChangedAgain || secondaryAction === empty) {
                secondaryAction = BoardSecondaryAction(fragment, expanded)
                composer.updateRememberedValue(secondaryAction)
            }
            val onSecondary = secondaryAction as (Any?) -> Unit
            composer.endReplaceGroup()
            composableLambda(composer, 925816606, true) @Composable {
                // Animates to 16 dp while the card is dragged and back to 0 dp when it is dropped,
                // so a lifted card casts a shadow.
                val elevation = animateDpAsState(if (isDragging) 16.dp else 0.dp)
                val itemModifier = Modifier.fillMaxWidth(1.0f).containerTag("board").tagIndexed(position)
                mainFragment.BoardCard(itemModifier, model, isExpanded, elevation.value, folderStyle, onPrimary, onSecondary)
            }.invoke(composer, 1) // forced, as the Boards header: the card follows reorder mode
        }
    }
}

/**
 * Shows the banner. hasAvailableBoards is true for any count above 0, so a count of 0 selects the
 * no-boards-left text.
 */
class BranoZoItem(
    val mainFragment: MainFragment,
    val model: BranoZoPresentationModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val hasAvailableBoards = model.activeBoardsAvailableCount > 0
            mainFragment.BranoZoBanner(hasAvailableBoards, composer, 0)
        }
    }
}

/**
 * Section header with the boards title that adds an icon only when activeBoardsAvailableCount is 0
 * or less; tint Unspecified draws the icon in its own colors.
 */
class BranoZoHeaderItem(val model: BranoZoPresentationModel) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composableLambda(composer, 925842890, true) @Composable {
                Spacer(modifier.height(25.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.boards_header_title),
                        Modifier.padding(start = 20.dp),
                        style = AppTypography.sectionTitle
                    )
                    Spacer(modifier.width(6.dp))
                    if (model.activeBoardsAvailableCount <= 0) {
                        Icon(painterResource(R.drawable.ic_main_02ce), "", tint = Color.Unspecified)
                    }
                }
                Spacer(modifier.height(10.dp))
            }.invoke(composer, 0)
        }
    }
}

/**
 * Passes the typed query to prepareCalvoRia with null as its second argument.
 */
class QueryChangeHandler(val mainFragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        mainFragment.mainViewModel.prepareCalvoRia(query, null)
    }
}

/**
 * On submit, the query takes the same path as a change: prepareCalvoRia with null.
 */
class QuerySubmitHandler(val mainFragment: MainFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        mainFragment.mainViewModel.prepareCalvoRia(query, null)
    }
}

// Scrolls the list to its first item on every emitted value.
class BooleanFlowCollector(
    val folderStyle: ReorderableLazyListState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is ignored; scrollToItem jumps without animation, unlike the animated
        // scroll in MainScreen.
        folderStyle.listState.scrollToItem(0)
    }
}

/**
 * Draws one next-step card. The select action is rebuilt when the model changes, the click action
 * when the fragment or the model changes, and the card layout follows the model's subtype.
 */
class NextStepItem(
    val model: NextStepBaseUiModel,
    val mainFragment: MainFragment,
    val folderStyle: MutableState<OnboardingOption>,
    val traits: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(925899324)
            val modelChanged = composer.changedInstance(model)
            var selectAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (modelChanged || selectAction === empty) {
                selectAction = NextStepSelectAction(folderStyle, model, traits)
                composer.updateRememberedValue(selectAction)
            }
            val firstLambda = selectAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(925905083)
            // or evaluates both calls. Each changedInstance call reads and stores its own slot, so
            // both must run on every pass.
            val keysChanged = composer.changedInstance(mainFragment) or composer.changedInstance(model)
            var clickAction = composer.rememberedValue()
            if (keysChanged || clickAction === empty) {
                clickAction = NextStepClickAction(mainFragment, model)
                composer.updateRememberedValue(clickAction)
            }
            val secondLambda = clickAction as () -> Unit
            composer.endReplaceGroup()

            when (model) {
                is NextStepBaseUiModel.BoardsForTeamUiModel -> {
                    composer.startReplaceGroup(925914895)
                    composableLambda(composer, 925914896, true) @Composable {
                        WelcomeContent(model.userName, firstLambda, secondLambda)
                    }.invoke(composer, 0)
                    composer.endReplaceGroup()
                }

                is NextStepBaseUiModel.OnboardingVideoUiModel -> {
                    composer.startReplaceGroup(925919023)
                    val icon = model.icon
                    // The title resource id is turned into text here, through the fragment, before
                    // the body is built.
                    val stringRes = mainFragment.getString(model.title)
                    composableLambda(composer, 925919024, true) @Composable {
                        TitledDialogContent(icon, stringRes, firstLambda, secondLambda)
                    }.invoke(composer, 0)
                    composer.endReplaceGroup()
                }

                is NextStepBaseUiModel.NextStepUiModel -> {
                    composer.startReplaceGroup(925910433)
                    composableLambda(composer, 925910434, true) @Composable {
                        OnboardingOptionCard(model.icon, model.title, model.description, firstLambda, secondLambda)
                    }.invoke(composer, 0)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(925908877)
                    composer.endReplaceGroup()
                    // Any other subtype closes the group it opened and throws
                    // NoWhenBranchMatchedException, so a new model subtype needs its own branch
                    // here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

/**
 * Upgrade banner item: draws UpgradeBanner with iconRes and a click action that is kept in the
 * composition and rebuilt only when the fragment instance changes.
 */
class ActionItem(
    val iconRes: Int,
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(2526348)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var clickAction = composer.rememberedValue()
            if (fragmentChanged || clickAction === Composer.Empty) {
                clickAction = UpgradeBannerClickAction(fragment)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.endReplaceGroup()
            composableLambda(composer, 2526349, true) @Composable { UpgradeBanner(iconRes, onClick) }.invoke(composer, 0)
        }
    }
}

/**
 * Countdown banner item. Three actions, each in its own replace group and remembered against the
 * fragment instance, are passed with iconRes to showCountdownBanner.
 */
class BoardActionsItem(
    val iconRes: Int,
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(2544124)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var firstAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (fragmentChanged || firstAction === empty) {
                firstAction = TimeBannerClickAction(fragment)
                composer.updateRememberedValue(firstAction)
            }
            val onFirstAction = firstAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(2549243)
            val fragmentChangedSecond = composer.changedInstance(fragment)
            var secondAction = composer.rememberedValue()
            if (fragmentChangedSecond || secondAction === empty) {
                secondAction = SecondaryAction(fragment, 2)
                composer.updateRememberedValue(secondAction)
            }
            val onSecondAction = secondAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(2554356)
            val fragmentChangedThird = composer.changedInstance(fragment)
            var thirdAction = composer.rememberedValue()
            if (fragmentChangedThird || thirdAction === empty) {
                thirdAction = TertiaryAction(fragment, 2)
                composer.updateRememberedValue(thirdAction)
            }
            val onThirdAction = thirdAction as () -> Unit
            composer.endReplaceGroup()
            composableLambda(composer, 2554357, true) @Composable {
                showCountdownBanner(iconRes, onFirstAction, onSecondAction, onThirdAction)
            }.invoke(composer, 0)
        }
    }
}

/**
 * Share button item. The count is read from freemiumPopupState while the body draws, and the click
 * action is remembered against the fragment instance.
 */
class ButtonItem(
    val mainFragment: MainFragment
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(2563284)
            val fragment = mainFragment
            val fragmentChanged = composer.changedInstance(fragment)
            var clickAction = composer.rememberedValue()
            if (fragmentChanged || clickAction === Composer.Empty) {
                clickAction = ShareButtonClickAction(fragment)
                composer.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.endReplaceGroup()
            composableLambda(composer, 2563285, true) @Composable {
                ShareCountButton(mainFragment.mainViewModel.freemiumPopupState.value.shareCount, onClick, null)
            }.invoke(composer, 0)
        }
    }
}
