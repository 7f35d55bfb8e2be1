/*
 * Runs an Android input method that shows the signed-in user's boards and folders as a keyboard
 * and inserts a tapped item into the host app as text, a link or shared media. onCreateInputView
 * inflates the layout (or a promo screen while the user is locked), wires listeners, registers a
 * local broadcast receiver and starts collecting viewModel.state into updateUiState. Once the
 * board pager is first measured, RecyclerLayoutListener builds the presenter and calls
 * refreshSubscriptions, which observes board and message state. updateBoardsList chooses
 * currentBoard and calls showFolder, which loads a folder and hands its items to the presenter.
 * Presenter taps return through the ImsCallbacks overrides; currentBoard, currentFolder and
 * boardsList are the state they all share.
 */
package co.selnenia.blisskeyboard.ims

import analytics2.AnalyticsHelper
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.os.UserManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.analytics2.AnalyticsEvent
import app.banner.CampaignAction
import app.boardinfo.BoardFolderInfo
import app.content.repository.ClipInfoState
import app.content.repository.ContentRepository
import app.content.sync.ContentSource
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.ime.BoardEventObserver
import app.ime.BoardSelectionHandler
import app.ime.FileSelectionHandler
import app.ime.ImeSwitchCallback
import app.ime.ImsCallbacks
import app.ime.ImsBroadcastReceiver
import app.ime.InjectableInputMethodService
import app.ime.KeyboardPickerClickListener
import app.ime.KeyboardShareManager
import app.ime.LifecycleOwnerHolder
import app.ime.SelectContentCoroutine
import app.ime.ShareAudioChooserAction
import app.ime.ShareSelectedItemsCoroutine
import app.ime.ShareUriAction
import app.ime.ShareVoiceProgressAction
import app.ime.ShareVoiceVisibilityAction
import app.ime.UnitSupplier
import app.ime.UnreadMessagesObserver
import app.ime.WidgetOrDiscountAction
import app.ime.checkKeyboardBannersToBeShown
import app.keyboard.state.ImsUiState
import app.keyboard.state.KeyboardBanner
import app.keyboard.state.KeyboardBlocker
import app.map.putIfNotNull
import app.media.MediaRepository
import app.messages3.MessagesRepository
import app.monetization.DestinationType
import app.monetization.UpsellSource
import app.monetization2.MonetizationRepository
import app.quota.ActionSpec
import app.quota.availableCountOf
import app.remoteconfig.ConfigRepository
import app.slidermenu.ui.MenuCallback
import app.timing.gone
import app.timing.hide
import app.timing.show
import app.video.BoardUrlBuilder
import app.video.LinkDetector
import auth.BannerEvent
import auth.ImsEventInactive
import auth.ShareViewModel
import boardsview.ActivationBoardsPresenter
import boardsview.BoardsPresenter
import boardsview.ContentBoardsPresenter
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.isPagesBoard
import co.selnenia.blisskeyboard.data.models.content.isSharedToUser
import co.selnenia.blisskeyboard.data.repository.user.model.isUnlimitedBoardsAvailable
import co.selnenia.blisskeyboard.ims.sharevoice.ShareVoiceKeyboardWidget
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel
import co.selnenia.blisskeyboard.ui.RootActivity
import com.google.firebase.auth.FirebaseAuth
import gestures.RefreshSliderOnTouchListener
import keyboard.ForceResetClickListener
import keyboard.LockedKeyboardClickListener
import keyboard.SliderRefreshAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.media.PdfLinkType
import prefs.PrefsRepository
import settings.OpenSettingsClickListener
import sharing.DraftBoardIds
import tracking.AddLinkState

/**
 * Presenters, the slider menu and the helper actions call back into this service through
 * ImsCallbacks. The lateinit repositories are read from onCreateInputView onward, so they must be
 * assigned before the input view is created.
 */
class BoardsInputMethodService : InjectableInputMethodService(), ImsCallbacks {

    /**
     * Supplies the lifecycle, ViewModelStore and SavedStateRegistry owners for the decor view.
     * onCreate moves it to ON_CREATE, onStartInputView to ON_RESUME, onFinishInputView to ON_PAUSE
     * and onDestroy to ON_DESTROY.
     */
    val lifecycleRegistry = LifecycleOwnerHolder()
    /**
     * Assigned from R.id.loadingBar in onCreateInputView; until then hideLoading and showLoading
     * do nothing.
     */
    var loadingView: View? = null
    /**
     * Created on first use of the firebaseAuth getter, so nothing touches FirebaseAuth until a
     * method needs the user.
     */
    val firebaseAuthLazy: Lazy<FirebaseAuth> = lazy { FirebaseAuth.getInstance() }

    lateinit var configRepository: ConfigRepository
    lateinit var userRepository: UserRepository
    lateinit var contentRepository: ContentRepository
    lateinit var monetizationRepository: MonetizationRepository
    lateinit var monetizationAnalyticsController: AddLinkState
    lateinit var messagesRepository: MessagesRepository
    lateinit var mediaRepository: MediaRepository
    lateinit var shareUtils: BoardUrlBuilder
    lateinit var viewModel: KeyboardShareManager
    lateinit var prefsRepository: PrefsRepository
    lateinit var actionResolver: ContentSource
    lateinit var analyticsRepository: GarveTix

    /**
     * Assigned in onCreateInputView. hapticFeedback, refreshSubscriptions and updateBoardsList
     * read it directly and would throw if called before the input view exists.
     */
    lateinit var keyboardLayout: View
    /**
     * Stays null until the first non-zero layout of the board pager. Every use is null-safe, so
     * calls made before then are dropped.
     */
    var keyboardPresenter: BoardsPresenter? = null
    /**
     * A SlideMenuPanel in activation mode and a SlideMenuController otherwise, chosen in
     * onCreateInputView.
     */
    var sliderMenu: MenuCallback? = null

    /**
     * MainScope runs on the main thread under a SupervisorJob, so one failing child does not
     * cancel the others. Once onDestroy cancels it, nothing new launched on it runs.
     */
    val serviceScope = MainScope()
    /**
     * Holds every board, activated or not. activeBoards() filters it, and the
     * bannerExtraStartMargin flag and the board-limit count both read its full size.
     */
    val boardsList = ArrayList<BoardFolderInfo>()

    /**
     * Package of the current editor, refreshed in onCreateInputView and onStartInputView and
     * passed to every trackShare call.
     */
    var hostPackage: String? = null
    @JvmField
    var inputConnection: InputConnection? = null
    /**
     * Set to an empty array when the editor declares no MIME types. It keeps its last value when
     * onStartInputView gets a null EditorInfo.
     */
    var contentMimeTypes: Array<String>? = null

    /**
     * currentBoard and currentFolder are read by nearly every callback. A null currentFolder means
     * updateBoardsList falls back to the board's root folder.
     */
    var currentBoard: Board? = null
    var currentFolder: Folder? = null

    var broadcastReceiver: ImsBroadcastReceiver? = null
    var shareVoiceWidget: ShareVoiceKeyboardWidget? = null
    var receiverRegistered = false

    /**
     * Uid of a board that was asked for before it appeared in contentRepository. selectBoard and
     * updateBoardsList set it, and selectBoard clears it once the board is found.
     */
    var pendingBoardUid: String? = null

    /**
     * Runs on its own Dispatchers.IO scope, not serviceScope, so shareSelectedItems and onDestroy
     * cancel it explicitly.
     */
    var shareJob: Job? = null
    /**
     * Only one folder load runs at a time: showFolder cancels the previous job before launching
     * the next.
     */
    private var folderJob: Job? = null
    /**
     * Recreated on every onCreateInputView so only one collector of viewModel.state is active.
     */
    private var stateJob: Job? = null

    /**
     * Both observers get this service, so their callbacks act on the same board and message state.
     */
    val connectionListener = BoardEventObserver(this)
    val messagesListener = UnreadMessagesObserver(this)

    /**
     * Signed in: shows loading, attaches both observers with observeForever, which is not bound to
     * a lifecycle, so onDestroy removes them by hand. Signed out: hides the slider menu and
     * offline bar and shows the signed-out state. Called from RecyclerLayoutListener once the
     * presenter exists.
     */
    fun refreshSubscriptions() {
        if (firebaseAuth.currentUser != null) {
            keyboardPresenter?.showLoading()
            contentRepository.getBoardsState().observeForever(connectionListener)
            messagesRepository.getState().observeForever(messagesListener)
            // The banners (a campaign's among them) are checked as the keyboard starts, not only
            // once a board or an item event comes.
            viewModel.checkKeyboardBannersToBeShown(currentBoard)
            // Returning here keeps the signed-out UI from being applied over a signed-in user.
            return
        }
        sliderMenu?.hide()
        keyboardPresenter?.showSignedOut()
        keyboardLayout.findViewById<View?>(R.id.viewOfflineBar)?.hide()
    }

    /**
     * Navigation flags are one-shot: each is cleared through state.update after acting, so the
     * next emission does not navigate again. When both flags are set, only the paywall is opened
     * in this pass and navigateToBoardsPage stays set.
     */
    suspend fun updateUiState(state: ImsUiState) {
        if (state.navigateToPaywall) {
            // getSharesLeft suspends, so the paywall opens only after the remaining share count is
            // resolved.
            openUpgrade(getSharesLeft())
            viewModel.state.update { it.copy(navigateToPaywall = false) }
        } else if (state.navigateToBoardsPage) {
            val intent = Intent(this, RootActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            viewModel.state.update { it.copy(navigateToBoardsPage = false) }
        }
        // Banner, blocker and the banner margin are pushed on every emission, including ones that
        // carried a request flag.
        keyboardPresenter?.setBanner(state.keyboardBanner)
        keyboardPresenter?.setBlocker(state.keyboardBlocker)
        keyboardPresenter?.setBannerExtraStartMargin(state.bannerExtraStartMargin)
    }

    /**
     * Does nothing when currentBoard lacks an owner or board id. collect returns only when the
     * repository flow completes, so the presenter is updated once, afterwards, with the last
     * Loaded folder. Loading results show the spinner and Failed results are ignored.
     */
    fun showFolder(folderId: String?) {
        var loadedFolder: Folder? = null
        val ownerId = currentBoard?.ownerId
        val boardId = currentBoard?.boardId
        if (ownerId != null && boardId != null) {
            folderJob?.cancel()
            folderJob = serviceScope.launch {
                // A null folderId and a null currentFolder are both sent as "".
                contentRepository.getFolder(ownerId, boardId, folderId.orEmpty(), currentFolder?.id.orEmpty())
                    .collect { result ->
                        when (result) {
                            is ClipInfoState.Loading -> keyboardPresenter?.showLoading()
                            is ClipInfoState.Loaded -> loadedFolder = result.folder
                            is ClipInfoState.Failed -> Unit
                        }
                    }
                // If no Loaded result came before the flow ended, the method stops here and
                // currentFolder keeps its old value.
                val selectedFolder = loadedFolder
                if (selectedFolder != null) {
                    currentFolder = selectedFolder
                    val folderItems = selectedFolder.content
                    // Index of the current board among the active boards, or 0 when it is not
                    // among them. With active boards [A, B, C] and currentBoard B this gives 1;
                    // with an inactive current board it gives 0.
                    val selectedIndex = activeBoards()
                        .indexOfFirst { it.boardUid == currentBoard?.boardUid }
                        .takeIf { it > -1 } ?: 0
                    // Clears every other selection flag so only entries whose uid matches
                    // currentBoard stay selected. activeBoards() returns the same BoardFolderInfo
                    // objects held in boardsList, so these edits reach boardsList too.
                    for (boardInfo in activeBoards()) {
                        boardInfo.isSelected = boardInfo.boardUid == currentBoard?.boardUid
                    }
                    // Pending uploads are looked up by the requested folderId, not by the id of
                    // the folder that loaded.
                    val uploads = prefsRepository.getFileUploads(folderId)
                    val selectedBoard = activeBoards()[selectedIndex]
                    selectedBoard.folderItems.clear()
                    // items whose file is still uploading are marked so the presenter can show it
                    selectedBoard.folderItems.addAll(folderItems.map { folderItem ->
                        if (uploads.any { it.itemId == folderItem.id }) {
                            folderItem.copy(status = "fileUploadRunning")
                        } else {
                            folderItem
                        }
                    })
                    // With no signed-in user the owner is compared against null, so a board with
                    // an ownerId counts as shared.
                    selectedBoard.isRoot = currentBoard?.rootFolderId == selectedFolder.id
                    selectedBoard.folderId = selectedFolder.id
                    selectedBoard.isSharedBoard = selectedBoard.ownerId != firebaseAuth.currentUser?.uid
                    // The header title is built differently for a subfolder and for the root
                    // folder. A subfolder with folderEmoji "X" and title "Trips" gives "X Trips".
                    // A missing emoji or title is replaced by a string resource.
                    val builder = StringBuilder()
                    if (currentFolder?.id != currentBoard?.rootFolderId) {
                        val folderEmoji = currentFolder?.folderEmoji
                        if (folderEmoji != null) {
                            builder.append("$folderEmoji ")
                        } else {
                            builder.append(resources.getString(2131952037))
                        }
                        val folderTitle = currentFolder?.folderTitle
                        if (folderTitle != null) {
                            builder.append(folderTitle)
                        } else {
                            builder.append(resources.getString(2131952040))
                        }
                        // The third argument is true for a subfolder and false for the root
                        // folder.
                        keyboardPresenter?.showFolder(
                            activeBoards()[selectedIndex],
                            builder.toString(),
                            true,
                            selectedFolder.shortcut
                        )
                    } else {
                        val boardEmoji = currentBoard?.boardEmoji
                        if (boardEmoji != null) {
                            // The root-folder header puts two spaces after the board emoji,
                            // against one for a subfolder.
                            builder.append("$boardEmoji  ")
                        } else {
                            builder.append(resources.getString(2131952037))
                        }
                        currentBoard?.boardTitle?.let { builder.append(it) }
                        var title = builder.toString()
                        // The fallback title applies only when the built text is empty.
                        if (title.length == 0) {
                            title = resources.getString(2131952039)
                        }
                        keyboardPresenter?.showFolder(
                            activeBoards()[selectedIndex],
                            title,
                            false,
                            selectedFolder.shortcut
                        )
                    }
                    // The selection is saved with the folderId exactly as requested, possibly
                    // null. updateBoardsList restores it if it is less than 30 minutes old.
                    prefsRepository.setSelectedBoard(currentBoard?.boardId, folderId)
                    sliderMenu?.setItems(activeBoards())
                }
            }
        }
    }

    fun hideLoading() {
        loadingView?.hide()
    }

    fun showLoading() {
        loadingView?.show()
    }

    /**
     * Returns false instead of throwing when the dialog window is missing or the switch fails,
     * because every Throwable is caught.
     */
    fun switchToPreviousIme(): Boolean {
        return try {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val dialogWindow = window.window!!
            manager.switchToLastInputMethod(dialogWindow.attributes.token)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Refreshes the banner margin and board-limit blocker, shows the empty state or the slider,
     * picks currentBoard, logs screen views and finally loads a folder through showFolder. The
     * limit check runs until viewModel.boardLimitDialogShown becomes true.
     */
    fun updateBoardsList() {
        val boardsViewModel = viewModel
        val boardsCount = boardsList.size
        // Counts all boards, active or not: one inactive board alone still sets the margin.
        boardsViewModel.state.update { it.copy(bannerExtraStartMargin = boardsCount > 0) }

        val limitsViewModel = viewModel
        val users = limitsViewModel.userRepository
        // The run block is labelled so return@limitCheck leaves only the limit check. The
        // visibility and board selection below still run.
        if (!limitsViewModel.boardLimitDialogShown) run limitCheck@{
            val user = users.getUser()
            // A null user is treated like one without unlimited boards.
            if (user == null || !user.isUnlimitedBoardsAvailable()) {
                val boardLimit = users.getUser()?.plan?.limits?.boardLimit
                if (boardLimit != null) {
                    val uiState = users.getUser()?.uiState
                    // The check goes on only while the short announcement has not been recorded.
                    // The recording is launched on the view model's scope and is not awaited.
                    if (uiState == null || !uiState.boardsLimitationsShortAnnouncementShown) {
                        limitsViewModel.scope.launch { limitsViewModel.userRepository.setBoardsLimitationsShortAnnouncementShown() }
                        // Inactive boards count toward the limit. With a plan limit of 3 and 3
                        // boards in boardsList the blocker is shown; with 2 it is not.
                        if (boardsList.size >= (users.getUser()?.plan?.limits?.boardLimit ?: 0)) {
                            limitsViewModel.boardLimitDialogShown = true
                            ShareViewModel.logEvent(ImsEventInactive.KEYBOARD_BOARD_LIMIT_UPDATE_VIEW)
                            val limitText = users.getUser()?.plan?.limits?.boardLimit.toString()
                            val dialog = KeyboardBlocker.BoardsLimitsBlocker(
                                2131952340,
                                2131952338,
                                limitText,
                                2131952339,
                                false,
                                boardsList,
                                limitsViewModel.dialogListener,
                                ImsEventInactive.KEYBOARD_BOARD_LIMIT_UPDATE_CLICK
                            )
                            // The blocker reaches the presenter through the state collector and
                            // updateUiState, not directly.
                            limitsViewModel.state.update { it.copy(keyboardBlocker = dialog) }
                            // Skips checkInactiveBoards, so the limit blocker just set is not
                            // cleared right away.
                            return@limitCheck
                        }
                    }
                }
            }
            // A false result from checkInactiveBoards clears any blocker held in state.
            if (!limitsViewModel.checkInactiveBoards(boardsList)) {
                limitsViewModel.state.update { it.copy(keyboardBlocker = null) }
            }
        }

        // With no active boards there is nothing to select: the offline bar and menu are hidden,
        // the empty state is shown and no folder is loaded.
        if (activeBoards().isEmpty()) {
            keyboardLayout.findViewById<View?>(R.id.viewOfflineBar)?.hide()
            sliderMenu?.hide()
            if (activeBoards().isEmpty()) {
                keyboardPresenter?.showNoBoards()
            }
            return
        }
        keyboardLayout.findViewById<View?>(R.id.viewOfflineBar)?.show()
        sliderMenu?.show()
        sliderMenu?.setItems(activeBoards())
        // A board that is already selected is re-read from the repository by uid. It becomes null
        // if the board is no longer present.
        if (currentBoard != null) {
            currentBoard = contentRepository.getBoards()[currentBoard?.boardUid]
        } else {
            val savedBoard = prefsRepository.getSelectedBoard()
            val isDraftId = DraftBoardIds.isDraft(
                "${firebaseAuth.currentUser?.uid}-${savedBoard?.boardId}"
            )
            // A saved draft board is dropped unless draft boards are allowed, and the usual
            // fallbacks below apply.
            val selectedBoard = if (isDraftId && !prefsRepository.isDraftBoardAllowed()) null else savedBoard
            var board: Board?
            // a selection older than 30 minutes is ignored
            if (contentRepository.getBoards().isNotEmpty() && selectedBoard != null &&
                System.currentTimeMillis() - selectedBoard.selectionTime < 1800000L
            ) {
                // The saved board is matched by boardId over the map values, not by the uid key.
                board = contentRepository.getBoards().values.firstOrNull {
                    it.boardId == selectedBoard.boardId
                }
                // Restores the saved folder of that board. If it is not found, currentFolder stays
                // null and the root folder is used below.
                currentFolder = board?.foldersMap?.values?.firstOrNull { folderEntry ->
                    folderEntry.id == selectedBoard.folderId
                }
            } else if (activeBoards().size > 0) {
                board = contentRepository.getBoards()[activeBoards()[0].boardUid]
            } else {
                board = null
            }
            // Last fallback: the first entry of the repository map in its iteration order. If the
            // repository is empty, the first active uid is kept as pending and the board is left
            // null.
            if (board == null) {
                if (contentRepository.getBoards().size > 0) {
                    board = contentRepository.getBoards().entries.elementAt(0).value
                } else {
                    if (activeBoards().size > 0) {
                        pendingBoardUid = activeBoards()[0].boardUid
                    }
                    board = null
                }
            }
            currentBoard = board
        }
        // Screen-view analytics are logged only while the input view is shown and the board has an
        // id.
        if (isInputViewShown) {
            val boardId = currentBoard?.boardId
            if (boardId != null) {
                val screenViewModel = viewModel
                val isActivation = configRepository.isActivationMode()
                var boardUid = currentBoard?.boardUid
                val auth = screenViewModel.firebaseAuth
                val prefs = screenViewModel.prefsRepository
                // The first-run flag is read before it is marked done, so first_run is "true" only
                // on the first logged view.
                val firstRun = prefs.isKeyboardFirstRun()
                prefs.setKeyboardFirstRunDone()
                val mode = if (isActivation) "activation" else "content"
                // In activation mode the board's own uid is used, with a fixed fallback when it is
                // null. In content mode the uid is always rebuilt as "<userUid>-<boardId>", e.g.
                // "u1-b7".
                if (isActivation) {
                    if (boardUid == null) {
                        boardUid = "${auth.currentUser?.uid}-OOOOOOOOOOOOOOOOOOOOOOOOOOO~"
                    }
                } else {
                    boardUid = "${auth.currentUser?.uid}-$boardId"
                }
                val params = mutableMapOf(
                    "mode" to mode,
                    "board_id" to boardUid,
                    "first_run" to firstRun.toString()
                )
                AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_screen_view", params), false)
                // A preference flag makes keyboard_first_screen_view fire only once for as long as
                // that flag stays set.
                if (!prefs.preferences.getBoolean("kbdScreenViewFirstTimeRegisteredAlready", false)) {
                    AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_first_screen_view", params), false)
                    val editor = prefs.preferences.edit()
                    editor.putBoolean("kbdScreenViewFirstTimeRegisteredAlready", true)
                    editor.apply()
                }
            }
        }

        val board = currentBoard
        // Uses the current folder, then the board's root folder, then "". After selectBoard clears
        // currentFolder, this opens the new board at its root.
        val id = currentFolder?.id ?: if (board != null) board.rootFolderId else ""

        showFolder(id)
    }

    /**
     * Logs the click with a fixed is_free value and the remaining share count, which may be null.
     * It then opens the paywall destination in a new task marked as coming from the keyboard.
     */
    fun openUpgrade(remainingShares: Int?) {
        hapticFeedback()
        monetizationAnalyticsController.trackEvent(
            "keyboard_upgrade_click",
            mapOf("is_free" to "false", "shares_left" to remainingShares?.toString())
        )
        monetizationRepository.setOpenedFromKeyboard(true)
        val intent = Intent(this, RootActivity::class.java)
        intent.putExtra("navigation_key", 8)
        intent.putExtra("monetization_navigation_source_key", UpsellSource.Keyboard)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Runs on serviceScope. In activation mode the tap is only logged and posted to
     * configRepository, and nothing is inserted. Otherwise, content items first pass the shares
     * blocker, then each type inserts text, a link or media into the editor, or navigates between
     * folders.
     */
    override fun itemClicked(folderItem: FolderItem) {
        serviceScope.launch {
            if (configRepository.isActivationMode()) {
                val contentType = when (folderItem.type) {
                    ContentType.TEXT -> "text"
                    ContentType.IMAGE -> "photo"
                    ContentType.VIDEO -> "video"
                    ContentType.LINK -> "link"
                    ContentType.PDF -> "pdf"
                    ContentType.VOICE -> "voice"
                    else -> "unsupported"
                }
                // The same fixed-suffix fallback as the activation screen-view log is used when no
                // board is selected.
                val boardUid = currentBoard?.boardUid
                    ?: "${firebaseAuth.currentUser?.uid}-OOOOOOOOOOOOOOOOOOOOOOOOOOO~"
                val link = shareUtils.buildUrl(folderItem.shortcut)
                AnalyticsHelper.logAnalyticsEvent(
                    AnalyticsEvent(
                        "keyboard_content_share",
                        mapOf("content_type" to contentType, "board_id" to boardUid, "link" to link)
                    ),
                    false
                )
                // postValue is safe to call off the main thread and delivers only the latest value
                // to observers.
                configRepository.getFolderItems().postValue(folderItem)
                return@launch
            }
            // Folder and header taps are navigation, so they skip the shares-left check that can
            // block content items.
            if (!setOf(ContentType.FOLDER, ContentType.HEADER).contains(folderItem.type)) {
                if (viewModel.userSharesFinishedBlockerWasShown(currentBoard, null)) {
                    return@launch
                }
            }
            when (folderItem.type) {
                ContentType.TEXT -> {
                    val id = folderItem.id
                    // A text item with no text falls back to its title.
                    val text = folderItem.text ?: folderItem.title
                    val shortcut = folderItem.shortcut
                    viewModel.onItemSelected(currentBoard, id)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.TEXT, text, currentFolder?.folderTitle,
                        shortcut, hostPackage, false
                    )
                    hapticFeedback()
                    if (text != null) {
                        // Personal link parameters are substituted into the text before it is
                        // committed.
                        commitText(LinkDetector.replaceParams(text, userRepository.getPersonalLinks()))
                    }
                }
                ContentType.IMAGE -> {
                    val id = folderItem.id
                    val image = folderItem.image
                    val shortcut = folderItem.shortcut
                    viewModel.onItemSelected(currentBoard, id)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.IMAGE, image, currentFolder?.folderTitle,
                        shortcut, hostPackage, false
                    )
                    hapticFeedback()
                    if (image != null) {
                        // The image is resolved to a URI, and ShareUriAction shares it through
                        // this service.
                        mediaRepository.loadMediaUri(
                            image,
                            UnitSupplier(),
                            ShareUriAction(image, this@BoardsInputMethodService),
                            ImeSwitchCallback(0)
                        )
                    }
                }
                ContentType.VIDEO -> {
                    val id = folderItem.id
                    val text = folderItem.text
                    val shortcut = folderItem.shortcut
                    viewModel.onItemSelected(currentBoard, id)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.VIDEO, text, currentFolder?.folderTitle,
                        shortcut, hostPackage, false
                    )
                    hapticFeedback()
                    // Video text is committed as it is, without personal link substitution.
                    if (text != null) {
                        commitText(text)
                    }
                }
                ContentType.LINK -> {
                    val id = folderItem.id
                    val text = folderItem.text
                    val shortcut = folderItem.shortcut
                    viewModel.onItemSelected(currentBoard, id)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.LINK, text, currentFolder?.folderTitle,
                        shortcut, hostPackage, false
                    )
                    hapticFeedback()
                    if (text != null) {
                        commitText(LinkDetector.replaceParams(text, userRepository.getPersonalLinks()))
                    }
                }
                ContentType.PDF -> {
                    val id = folderItem.id
                    var text = folderItem.text
                    val shortcut = folderItem.shortcut
                    viewModel.onItemSelected(currentBoard, id)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.PDF, text, currentFolder?.folderTitle,
                        shortcut, hostPackage, false
                    )
                    // Plain board PDF links are swapped for their plain-link form. Haptic feedback
                    // plays only when text is actually committed.
                    if (text != null) {
                        val linkInfo = mediaRepository.parseLink(text)
                        if (linkInfo.linkType == PdfLinkType.BOARDS_PLAIN_LINK) {
                            text = mediaRepository.getPlainLink(linkInfo.link)
                        }
                        if (text != null) {
                            hapticFeedback()
                            commitText(LinkDetector.replaceParams(text, userRepository.getPersonalLinks()))
                        }
                    }
                }
                ContentType.VOICE -> {
                    // The item's text is used as the media file name for shareMedia and as the
                    // widget's selectedKeyboardId.
                    val text = folderItem.text!!
                    val id = folderItem.id
                    val title = folderItem.title
                    viewModel.onItemSelected(currentBoard, id)
                    // The link and shortcut come from the matching item in currentFolder, not from
                    // the tapped object.
                    val voiceItem = currentFolder?.content?.firstOrNull { it.id == id }
                    val link = shareUtils.buildUrl(voiceItem?.shortcut)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.VOICE, link, currentFolder?.folderTitle,
                        voiceItem?.shortcut, hostPackage, false
                    )
                    // the education card is shown for the first three voice shares
                    val educationCount = prefsRepository.getShareAudioEducationCount()
                    // The count picks the education state: 0 gives "first", 1 "second", 2 "third".
                    // From 3 on, the plain share path is used.
                    if (educationCount < 3) {
                        val state = when (educationCount) {
                            0 -> "first"
                            1 -> "second"
                            else -> "third"
                        }
                        AnalyticsHelper.logAnalyticsEvent(
                            AnalyticsEvent("keyboard_voice_education_view", mapOf("state" to state)),
                            false
                        )
                        // The education share runs before the count is updated, and the widget
                        // then opens on its first card with progress hidden.
                        shareMedia(id, text, title, true)
                        prefsRepository.updateShareAudioEducationCount(false)
                        shareVoiceWidget?.show()
                        shareVoiceWidget?.let { widget ->
                            val binding = widget.views
                            widget.selectedKeyboardId = text
                            widget.selectedLangCode = id ?: ""
                            widget.selectedItemName = title ?: ""
                            binding.progress.gone()
                            binding.cardOne.show()
                            binding.cardTwo.gone()
                        }
                    } else {
                        shareMedia(id, text, title, false)
                    }
                }
                // Pages are shared as a link built from the item's shortcut. The pages-board flag
                // is passed to trackShare.
                ContentType.PAGE -> {
                    val id = folderItem.id
                    viewModel.onItemSelected(currentBoard, id)
                    val pageItem = currentFolder?.content?.firstOrNull { it.id == id }
                    val link = shareUtils.buildUrl(pageItem?.shortcut)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.PAGE, link, currentFolder?.folderTitle,
                        pageItem?.shortcut, hostPackage, currentBoard?.isPagesBoard() ?: false
                    )
                    // Nothing is committed for an item without an id, though the share was already
                    // tracked.
                    if (id != null) {
                        hapticFeedback()
                        commitText(link)
                    }
                }
                ContentType.FOLDER -> {
                    val id = folderItem.id
                    if (id != null) {
                        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_navigation", mapOf("action" to "folder")), false)
                        hapticFeedback()
                        showFolder(id)
                    }
                }
                // The header acts as a back button. It is ignored at the root folder and otherwise
                // opens the parent folder.
                ContentType.HEADER -> {
                    if (currentFolder?.id != currentBoard?.rootFolderId) {
                        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_navigation", mapOf("action" to "back")), false)
                        hapticFeedback()
                        currentFolder?.parentFolderId?.let { showFolder(it) }
                    }
                }
                // Tracks the item's text but commits a link built from the matching item's
                // shortcut.
                ContentType.VIDEO_UPLOAD -> {
                    val id = folderItem.id
                    val text = folderItem.text
                    viewModel.onItemSelected(currentBoard, id)
                    val uploadItem = currentFolder?.content?.firstOrNull { it.id == id }
                    val link = shareUtils.buildUrl(uploadItem?.shortcut)
                    viewModel.trackShare(
                        id, currentBoard, ContentType.VIDEO_UPLOAD, text, currentFolder?.folderTitle,
                        uploadItem?.shortcut, hostPackage, false
                    )
                    if (id != null) {
                        hapticFeedback()
                        commitText(link)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onShareSelectionClosed() {
        keyboardPresenter?.hideShareSelection()
    }

    /**
     * Opens an external web URL for board creation with a VIEW intent in a new task.
     */
    override fun onCreateBoardClick() {
        hapticFeedback()
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse("https://app.example/boards?operation=create-board")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Hides the keyboard window first, then opens the board screen for the current board and
     * folder. The role string depends on the board: shared with WRITE access, shared with other
     * access, or the user's own.
     */
    override fun onOpenBoardClick() {
        hideWindow()
        hapticFeedback()
        val intent = Intent(BoardsApp.appContext, RootActivity::class.java)
        intent.putExtra("navigation_key", 2)
        intent.putExtra("board_owner_id_key", currentBoard?.ownerId)
        intent.putExtra("board_uid_key", currentBoard?.boardUid)
        intent.putExtra("board_id_key", currentBoard?.boardId)
        intent.putExtra("folder_id_key", currentFolder?.id)
        val roleResId = if (currentBoard?.isSharedToUser() == true) {
            if (currentBoard?.sharedMemberInfo?.accessPermission == BoardAccessPermission.WRITE) {
                2131952084
            } else {
                2131952503
            }
        } else {
            2131952660
        }
        intent.putExtra("extra_key_user_role_res_id", roleResId)
        intent.putExtra("extra_key_is_shared", currentBoard?.isSharedToUser() == true)
        intent.putExtra("is_forms_allowed_extra", currentBoard?.boardOptions?.formsAllowed)
        intent.putExtra("is_checkout_allowed_extra", currentBoard?.boardOptions?.checkoutAllowed)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The previous share is cancelled even when this call ends up blocked. Items without an id are
     * dropped, and a null text is sent as "".
     */
    override suspend fun shareSelectedItems(
        boardInfo: BoardFolderInfo?,
        text: String?,
        items: ArrayList<FolderItem>,
        linkShortcut: String
    ) {
        shareJob?.cancel()
        if (viewModel.userSharesFinishedBlockerWasShown(null, boardInfo)) {
            keyboardPresenter?.hideShareSelection()
            return
        }
        // items_count is always sent; board_id is sent only when a board is selected. linkShortcut
        // is never null, so it is always included.
        val params = mutableMapOf("items_count" to items.size.toString()).apply {
            putIfNotNull("board_id", currentBoard?.boardId)
            putIfNotNull("link_shortcut", linkShortcut)
        }
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_share_selection", params), false)
        // Runs on a fresh IO scope that serviceScope cancellation does not reach.
        shareJob = CoroutineScope(Dispatchers.IO).launch {
            ShareSelectedItemsCoroutine(this@BoardsInputMethodService, boardInfo, text ?: "", items.mapNotNull { it.id }).run()
        }
    }

    /**
     * The remaining share count is resolved for every banner but used only by the two upgrade
     * banners. A campaign with no id logs its click without navigating.
     */
    override fun onBannerClick(banner: KeyboardBanner) {
        serviceScope.launch {
            val remainingShares = getSharesLeft()
            if (banner is KeyboardBanner.Campaign) {
                val campaign = banner.info
                val campaignId = campaign.campaignId
                if (campaignId != null) {
                    val action = campaign.destinationType
                    // A link campaign opens destination 10 with the URL. Any other destination
                    // opens destination 8 with the campaign id.
                    if (action is DestinationType.Link) {
                        val intent = Intent(this@BoardsInputMethodService, RootActivity::class.java)
                        intent.putExtra("navigation_key", 10)
                        intent.putExtra("awareness_banner_url", action.link)
                        intent.putExtra("monetization_navigation_source_key", UpsellSource.CustomKeyboardBanner)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@BoardsInputMethodService, RootActivity::class.java)
                        intent.putExtra("navigation_key", 8)
                        intent.putExtra("monetization_campaign_id_key", campaignId)
                        intent.putExtra("monetization_navigation_source_key", UpsellSource.CustomKeyboardBanner)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                }
                viewModel.logCampaignEvent(CampaignAction.CLICK, banner)
            } else if (banner is KeyboardBanner.BulkSharesUpgrade) {
                viewModel.logBannerEvent(BannerEvent.KEYBOARD_UPGRADE_BANNER_CLICK, null)
                openUpgrade(remainingShares)
            } else if (banner is KeyboardBanner.DailySharesCountdown) {
                viewModel.logBannerEvent(BannerEvent.KEYBOARD_DAILY_SHARE_OVER_BANNER_CLICK, null)
                openUpgrade(remainingShares)
            } else if (banner is KeyboardBanner.LimitedTimeDiscount) {
                viewModel.logBannerEvent(BannerEvent.KEYBOARD_LIMITED_TIME_DISCOUNT_BANNER_CLICK, null)
                val intent = Intent(this@BoardsInputMethodService, RootActivity::class.java)
                intent.putExtra("navigation_key", 8)
                intent.putExtra("monetization_navigation_source_key", UpsellSource.DiscountKeyboard)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the app's store page with a VIEW intent, without haptic feedback.
     */
    override fun onOpenStoreClick() {
        val intent = Intent("android.intent.action.VIEW")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=co.selnenia.blisskeyboard")
        startActivity(intent)
    }

    /**
     * Switches back to the previous keyboard before opening the user-parameters screen with the
     * board's parameters.
     */
    override fun onUserParamsClick() {
        hapticFeedback()
        val link = shareUtils.buildUrl(currentFolder?.shortcut)
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_personal_links_click", mapOf("link" to link)), false)
        switchToPreviousIme()
        val intent = Intent(BoardsApp.appContext, RootActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("navigation_key", 5)
        intent.putExtra("userParamsKey", currentBoard?.boardUserParameters)
        startActivity(intent)
    }

    /**
     * Commits the shortcut it was given, while the logged link is built from currentFolder's
     * shortcut. A folder id "abc~" is logged as "board", and "abc" as "folder".
     */
    override fun onShareFolderClick(shortcut: String) {
        val boardId = currentBoard?.boardId
        val folderId = currentFolder?.id
        val folderTitle = currentFolder?.folderTitle
        val link = shareUtils.buildUrl(currentFolder?.shortcut)
        // root folder ids end with "~"
        val folderType = if (folderId != null) {
            if (folderId.endsWith("~")) "board" else "folder"
        } else {
            null
        }
        val params = mutableMapOf("link" to link).apply {
            putIfNotNull("board_id", boardId)
            putIfNotNull("folder_id", folderId)
            putIfNotNull("folder_title", folderTitle)
            putIfNotNull("folder_type", folderType)
        }
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_share_folder", params), false)
        commitText(shortcut)
    }

    /**
     * The ids come from the caller, while the forms and checkout options come from currentBoard.
     * new_key_key marks the screen for adding an item.
     */
    override fun onAddItemClick(ownerId: String?, boardId: String?, boardUid: String?, folderId: String?) {
        hapticFeedback()
        val intent = Intent(this, RootActivity::class.java)
        intent.putExtra("navigation_key", 2)
        intent.putExtra("board_uid_key", boardUid)
        intent.putExtra("board_id_key", boardId)
        intent.putExtra("folder_id_key", folderId)
        intent.putExtra("board_owner_id_key", ownerId)
        intent.putExtra("new_key_key", true)
        intent.putExtra("is_forms_allowed_extra", currentBoard?.boardOptions?.formsAllowed)
        intent.putExtra("is_checkout_allowed_extra", currentBoard?.boardOptions?.checkoutAllowed)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun commitText(text: String) {
        // Cursor position 1 places the cursor right after the inserted text.
        inputConnection?.commitText(text, 1)
    }

    /**
     * Returns a new list on each call, but its elements are the same BoardFolderInfo objects held
     * in boardsList.
     */
    fun activeBoards(): ArrayList<BoardFolderInfo> {
        return boardsList.filterTo(ArrayList()) { it.activated }
    }

    override fun onCreate() {
        super.onCreate()

        // The saved state is restored while the lifecycle is still INITIALIZED, which the registry
        // controller requires, so it comes before ON_CREATE.
        lifecycleRegistry.savedStateRegistryController.performRestore(null)
        lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    /**
     * Every launch is logged. While the user is locked, only the promo layout is returned, with no
     * receiver, observers, presenter or state collection. Otherwise it loads the keyboard layout,
     * wires callbacks and starts the state collector.
     */
    override fun onCreateInputView(): View {
        val isUnlocked = UserManagerCompat.isUserUnlocked(BoardsApp.appContext)
        val isActivation = configRepository.isActivationMode()
        val hostingApp = currentInputEditorInfo.packageName
        val launchParams = mutableMapOf(
            "user_locked" to (!isUnlocked).toString(),
            "hosting_app" to hostingApp
        )
        if (isActivation) {
            launchParams["mode"] = "activation"
        }
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_launch", launchParams), false)

        if (configRepository.isActivationMode()) {
            AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("keyboard_installed_activation"), true)
        }

        if (!isUnlocked) {
            keyboardLayout = layoutInflater.inflate(R.layout.keyboard_promo_screen_layout, null)
            keyboardLayout.findViewById<Button>(R.id.openKeyboardSettingsButton)
                .setOnClickListener(LockedKeyboardClickListener(this))

            return keyboardLayout
        }

        // Remote config is fetched on the IO dispatcher and not awaited, so the mode checks below
        // read whatever config is already stored.
        serviceScope.launch(Dispatchers.IO) {
            configRepository.fetchRemoteConfig()
        }

        prefsRepository.setImsRunning(true)

        hostPackage = currentInputEditorInfo.packageName
        // Activation mode ends as soon as the keyboard opens in any other app: cached content is
        // cleared and invalidated first.
        if (configRepository.isActivationMode() && hostPackage != BoardsApp.appContext.packageName) {
            contentRepository.clearCache()
            contentRepository.invalidate()
            configRepository.setActivationMode(false)
        }

        keyboardLayout = layoutInflater.inflate(R.layout.board_keyboard_el, null)

        // Registers the service's owners on the decor view so views inside the keyboard can find a
        // lifecycle, ViewModelStore and saved-state registry.
        val decorView = window?.window?.decorView
        if (decorView != null) {
            decorView.setViewTreeLifecycleOwner(lifecycleRegistry)
            decorView.setViewTreeViewModelStoreOwner(lifecycleRegistry)
            decorView.setViewTreeSavedStateRegistryOwner(lifecycleRegistry)
        }

        shareVoiceWidget = keyboardLayout.findViewById(R.id.keyboard_sharevoice_widget)
        shareVoiceWidget?.onBackCallback = WidgetOrDiscountAction(this, 0) as () -> Unit
        shareVoiceWidget?.onRetryCallback = FileSelectionHandler(this)
        shareVoiceWidget?.onShowShareMenu = BoardSelectionHandler(this)

        // The menu type is fixed when the view is created; changing the mode later does not
        // rebuild it.
        sliderMenu = if (configRepository.isActivationMode()) {
            SlideMenuPanel(keyboardLayout, this)
        } else {
            SlideMenuController(keyboardLayout, configRepository.isCompactSliderMenu(), this)
        }

        keyboardLayout.findViewById<View?>(R.id.keyboard_upper_slider)
            ?.setOnTouchListener(RefreshSliderOnTouchListener(SliderRefreshAction(this)))

        keyboardLayout.findViewById<View>(R.id.forceResetKeyboard)
            .setOnClickListener(ForceResetClickListener(this))

        // The settings button is wired only outside activation mode.
        if (!configRepository.isActivationMode()) {
            keyboardLayout.findViewById<View?>(R.id.openSettingsButton)
                ?.setOnClickListener(OpenSettingsClickListener(this, 1))
        }

        keyboardLayout.findViewById<View?>(R.id.switchImsButton)
            ?.setOnClickListener(KeyboardPickerClickListener(this))

        val folderPager = keyboardLayout.findViewById<RecyclerView>(R.id.boardsRecyclerView)

        // The presenter needs the pager's measured width, so it is created from a layout listener
        // rather than here.
        folderPager.viewTreeObserver.addOnGlobalLayoutListener(
            RecyclerLayoutListener(folderPager, this, folderPager)
        )

        loadingView = keyboardLayout.findViewById(R.id.loadingBar)

        // The flag stops a second registration when the input view is recreated. onDestroy
        // unregisters the receiver only for an unlocked user.
        if (!receiverRegistered) {
            val receiver = ImsBroadcastReceiver(this)
            broadcastReceiver = receiver
            val manager = LocalBroadcastManager.getInstance(BoardsApp.appContext)
            val filter = IntentFilter()
            filter.addAction("userChangedBroadcast")
            filter.addAction("reloadIMSBroadcast")
            filter.addAction("switchToPreviousIMSBroadcast")
            manager.registerReceiver(receiver, filter)
            receiverRegistered = true
        }

        AnalyticsHelper.updateUserDetails(
            firebaseAuth.currentUser?.uid,
            firebaseAuth.currentUser?.email,
            firebaseAuth.currentUser?.phoneNumber
        )
        // State collection runs until the input view is recreated or onDestroy cancels serviceScope.
        stateJob?.cancel()
        stateJob = serviceScope.launch {
            viewModel.state.collect { updateUiState(it) }
        }
        return keyboardLayout
    }

    /**
     * serviceScope and the view model's scope are cancelled, and the lifecycle is destroyed before
     * its store is cleared. Receiver and observer cleanup runs only for an unlocked user, matching
     * the setup in onCreateInputView.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
        viewModel.scope.cancel()
        lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        lifecycleRegistry.viewModelStore.clear()

        if (UserManagerCompat.isUserUnlocked(BoardsApp.appContext)) {
            broadcastReceiver?.let {
                LocalBroadcastManager.getInstance(BoardsApp.appContext).unregisterReceiver(it)
            }

            prefsRepository.setImsRunning(false)
            // The boards observer is left attached while the app itself is running.
            if (!prefsRepository.isAppRunning()) {
                contentRepository.removeBoardsStateObserver(connectionListener)
            }
            messagesRepository.getState().removeObserver(messagesListener)
            shareJob?.cancel()
        }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * Moves the lifecycle to RESUMED and refreshes the connection, MIME types and host package for
     * the new editor.
     */
    override fun onStartInputView(attribute: EditorInfo?, restarting: Boolean) {
        lifecycleRegistry.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        inputConnection = currentInputConnection
        if (attribute != null) {
            contentMimeTypes = attribute.contentMimeTypes ?: emptyArray()
        }
        val host = currentInputEditorInfo.packageName
        hostPackage = host
        // When the keyboard opens inside this app's own package in content mode, it switches back
        // to the previous keyboard once. The flag is saved first, so later opens do not switch
        // again.
        if (host == BoardsApp.appContext.packageName &&
            !prefsRepository.isImsSwitchedToPrevious() &&
            !configRepository.isActivationMode()
        ) {
            prefsRepository.setImsSwitchedToPrevious()
            switchToPreviousIme()
        }
    }

    val firebaseAuth: FirebaseAuth
        get() = firebaseAuthLazy.value

    /**
     * Resolves the board by uid from the repository, or passes null when none is selected, and
     * returns the available ShareContent count.
     */
    suspend fun getSharesLeft(): Int {
        val resolver = actionResolver
        val board = currentBoard?.boardUid?.let { contentRepository.getBoards()[it] }
        val result = resolver.load(ActionSpec.ShareContent, board, null, null)
        return result.availableCountOf
    }

    /**
     * The three actions share the same isEducation flag, so visibility, chooser and progress all
     * follow the education or plain path.
     */
    fun shareMedia(id: String?, fileName: String, title: String?, isEducation: Boolean) {
        mediaRepository.loadMedia(
            fileName,
            ShareVoiceVisibilityAction(isEducation, this),
            ShareAudioChooserAction(isEducation, this, id ?: "", title ?: ""),
            ShareVoiceProgressAction(isEducation, this)
        )
    }

    /**
     * An inactive board shows the inactive-board blocker. Choosing a different active board resets
     * currentFolder and refreshes the list, or, if the board is not loaded yet, shows loading,
     * records it as pending and fetches it. Choosing the current board again only leaves selection
     * mode.
     */
    fun selectBoard(boardInfo: BoardFolderInfo) {
        val isActive = boardInfo.activated
        val boardUid = boardInfo.boardUid
        if (!isActive) {
            val dialogViewModel = viewModel
            ShareViewModel.logEvent(ImsEventInactive.KEYBOARD_INACTIVE_BOARD_VIEW)
            val dialog = KeyboardBlocker.BoardsLimitsBlocker(
                2131952332,
                2131952330,
                null,
                2131952331,
                true,
                null,
                dialogViewModel.dialogListener,
                ImsEventInactive.KEYBOARD_INACTIVE_BOARD_CLICK
            )
            dialogViewModel.state.update { it.copy(keyboardBlocker = dialog) }
        } else {
            // A new board starts with currentFolder null, so updateBoardsList opens it at its root
            // folder.
            if (boardUid != currentBoard?.boardUid) {
                val board = contentRepository.getBoards()[boardUid]
                currentBoard = board
                currentFolder = null
                if (board == null) {
                    keyboardPresenter?.showLoading()
                    pendingBoardUid = boardUid
                    serviceScope.launch { SelectContentCoroutine(this@BoardsInputMethodService, boardInfo).run() }
                    return
                }
                pendingBoardUid = null
                updateBoardsList()
                return
            }
            if (isPresenterInSelectionMode()) {
                keyboardPresenter?.exitSelectionMode()
            }
        }
    }

    fun hapticFeedback() {
        keyboardLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun isPresenterInSelectionMode(): Boolean {
        return keyboardPresenter?.isInSelectionMode() == true
    }

    /**
     * Builds the presenter once the board pager has a real size. onCreateInputView passes the same
     * RecyclerView as view and view1.
     */
    class RecyclerLayoutListener(
        private val view: RecyclerView,
        private val service: BoardsInputMethodService,
        private val view1: RecyclerView,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with a zero size are ignored; the listener stays registered until a
            // non-zero one comes.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                // Removing the listener first means the presenter is built only once per inflated
                // layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (service.configRepository.isActivationMode()) {
                    // Item width is half the pager width minus 10; a 1080-pixel pager gives 530.
                    service.keyboardPresenter = ActivationBoardsPresenter(
                        service.keyboardLayout,
                        view1.width / 2 - 10,
                        service
                    )
                } else {
                    service.keyboardPresenter = ContentBoardsPresenter(
                        service.keyboardLayout,
                        view1.width / 2 - 10,
                        service.userRepository.getPersonalLinks(),
                        service.configRepository.isPreviewEnabled(),
                        service.mediaRepository,
                        service.shareUtils,
                        service,
                        service.prefsRepository
                    )
                }
                // Subscriptions start only after the presenter exists, so the loading and board
                // updates they trigger have a presenter to reach.
                service.refreshSubscriptions()
                return
            }
        }
    }
}
