/*
 * Drives the board editor screen: it holds the open board, folder and user, and publishes one
 * immutable CalvoRiaUiState that changes only through updateUiState, whose reducers run one at a
 * time under a mutex. The init block starts jobs that follow the user and the board and, when the
 * repository knows the board uid, combines shared members, board state and messages into the same
 * state. Predicates read from board, folder and user (owner, editor, activated, root folder,
 * read-only) and plan quotas resolved through actionResolver feed onFolderListenerUpdate, which
 * rebuilds the content, mode, menus and banners in one pass. Screen handlers turn taps into state
 * changes, one-time effects (alerts, share dialogs, upsell) and repository calls, logging
 * analytics events along the way.
 */
package app.garrinor

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.content.sync.ContentSource
import app.quota.ActionSpec
import app.quota.QuotaStatus
import app.quota.availableCountOf
import app.quota.isAllowed
import app.analytics2.AnalyticsEvent
import app.analytics2.ContentTypeEvent as ContentClickEvent
import app.analytics2.EventCategory
import app.analytics2.FeatureClickEvent
import app.analytics2.toEvent
import app.map.putIfNotNull
import app.timing.logEvent
import analytics2.AnalyticsHelper
import analytics.board.BoardEvent
import app.analytics5.AddMembersScreenViewEvent
import app.boarddetails.BoardDetailsInfoUiModel
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.effects.BannerState
import app.effects.BoardActivationStatus
import app.effects.ClipboardActions
import app.effects.ContentCopyStatus
import app.effects.ContentMode
import app.galvonex.VisibilityState
import app.effects.BoardDetailsData
import app.effects.KeyParameters
import app.effects.ShareMultipleImagesState
import app.effects.ShareVideoUploadState
import app.effects.MenuItem2
import app.effects.BottomSheetType
import app.effects.AlertType
import app.effects.BoardEffect
import co.selnenia.blisskeyboard.R
import download.DownloadState
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData
import com.google.gson.Gson
import board.editor.CalvoRiaUiState
import app.pelletra.CalvoRiaRepository
import app.galvonex.BoardMessage
import app.galvonex.SharedMembers
import app.galvonex.VideoDownloadState
import app.bottomsheet.BottomSheetMenuItem
import app.content.repository.ContentRepository
import app.data.firestore.DocumentStore
import app.data.user.UserRepository
import ui.widgets.EmojiRotator
import app.undo.UndoRedoManager
import prefs.PrefsSource
import app.media.MediaRepository
import app.messages3.MessagesRepository
import app.monetization.UpsellSource
import prefs.PrefsRepository
import app.remoteconfig.ConfigRepository
import app.video.BoardUrlBuilder
import app.video.VideoFileUtils
import app.video.VideoValidationErrorCode
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FileUploadInfo
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.FolderType
import co.selnenia.blisskeyboard.data.models.content.isPagesBoard
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.copyActionBlocked
import co.selnenia.blisskeyboard.data.repository.user.model.isDownloadVideosAvailable
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppColors
import unnamed.AppTextStyles

/**
 * View model of the board editor screen.
 */
class CalvoRiaViewModel(
    val actionResolver: ContentSource,
    @JvmField
    val calvoRiaRepository: CalvoRiaRepository,
    val userRepository: UserRepository,
    val mediaRepository: MediaRepository,
    val configRepository: ConfigRepository,
    val contentRepository: ContentRepository,
    val featureFlagRepository: DocumentStore,
    val messagesRepository: MessagesRepository,
    val prefsRepository: PrefsRepository,
    firebaseAuth: FirebaseAuth,
    val videoFileAnalyser: VideoFileUtils,
    val shareUtils: BoardUrlBuilder,
    val gallerySave: PrefsSource,
) : ViewModel() {

    /**
     * Compared with the shown folder's id: when they match on a board reached from a message, back
     * leaves the screen, and openFolder logs the view with the message as its source.
     */
    var folderId: String? = null
    /**
     * Read null-safely by every predicate; with no board, isActivated, isPagesBoard,
     * isCheckoutAllowed and isFormsAllowed all return false.
     */
    var board: Board? = null
    @JvmField
    var folder: Folder? = null
    /**
     * Draft made by the add menu's folder entry; onTitleEditingDone takes its emoji as a fallback
     * and clears it.
     */
    var newFolder: Folder? = null
    /**
     * Source of the plan and its limits for isMonetized, copy blocking, the messages banner and
     * the share-limit getters; each treats a null user as no plan.
     */
    var user: User? = null
    /**
     * Keeps the messages tooltip view event to one log per view model, however often
     * getBannerState runs.
     */
    var tooltipShown: Boolean = false
    var pendingFlag: Boolean = false
    var observeJob: Job? = null
    /**
     * The folder observation started by openFolder; it is cancelled before a new one starts, so
     * only the latest folder is followed.
     */
    var folderJob: Job? = null
    /**
     * Read once at construction; isOwner, isEditor, the copy rules and the undo and redo entries
     * compare its uid with the board's ids.
     */
    val currentUser: FirebaseUser? = firebaseAuth.currentUser
    var messagesState: SharedMembers = SharedMembers(0, 0)
    @JvmField
    val uiState: MutableStateFlow<CalvoRiaUiState> = MutableStateFlow(
        CalvoRiaUiState(
            true,
            false,
            true,
            null,
            BoardActivationStatus(3, true, false),
            true,
            true,
            true,
            true,
            listOf(MenuItem2(1, R.string.select_menu, R.drawable.ic_select), MenuItem2(2, R.string.add_person_menu, R.drawable.ic_share)),
            listOf(BottomSheetMenuItem(5, R.string.delete_label, R.drawable.ic_delete, AppTextStyles.regular, null)),
            false,
            BannerState(false),
            BoardDetailsData(null, "\ud83c\udf36"),
            "",
            true,
            emptyList(),
            -1,
            ContentMode.REGULAR,
            ClipboardActions(true, true, true),
            true,
            false,
            ShareMultipleImagesState(false, VisibilityState.Normal.INSTANCE),
            ShareVideoUploadState(BottomSheetType.NONE, VideoDownloadState.Available, 0),
            ContentCopyStatus(false, false),
            "",
            BoardDetailsInfoUiModel(false, false, "", 0),
            false,
        )
    )
    /**
     * Read-only view for the screen, so it cannot write past the mutex.
     */
    val uiStateFlow: StateFlow<CalvoRiaUiState> = uiState.asStateFlow()

    /** Serialises the state updates made through [updateUiState]. */
    val updateMutex: Mutex = Mutex()

    /**
     * Order: the user job starts first, the combined members, board and messages flow only when
     * the repository already has a board uid, then the board job, and last the add menu is opened
     * if this is the first open.
     */
    init {
        viewModelScope.launch(block = SubscribeToUserJob(this))
        val boardUid = calvoRiaRepository.getBoardUid()
        if (boardUid != null) {
            combine(
                calvoRiaRepository.sharedMembersFlow(),
                calvoRiaRepository.getBoardStateFlow(),
                messagesRepository.getState().asFlow(),
                BoardStateCombiner(boardUid, this)
            ).launchIn(viewModelScope)
        }
        viewModelScope.launch(block = SubscribeBoardJob(this))
        // Queued like any other update, so it may apply after changes the jobs above make first.
        updateUiState { val state = this
            state.copy(showNewKeyMenu = calvoRiaRepository.isFirstOpen())
        }
    }

    /*******************************************************************************************
     * listeners
     ******************************************************************************************/

    val clipboardListener: ClipboardListener = object : ClipboardListener {
        // Items with a null id are skipped. Deletion runs in its own coroutine while the items
        // leave the state through a separate queued update, so the screen does not wait for the
        // repository.
        override fun onDeleteClick() {
            val viewModel = this@CalvoRiaViewModel
            val selectedIds = uiState.value.content
                .filter { it.state == SelectionState.SELECTED }
                .mapNotNull { it.folderItem.id }
            // The delete job gets its own copy of the ids.
            viewModelScope.launch { ClipboardDeleteClicked(viewModel, ArrayList(selectedIds)).run() }
            updateUiState(RemoveItemsUpdate(viewModel, selectedIds))
        }

        override fun onCopyClick() {
            viewModelScope.launch { ClipboardCopyClicked(this@CalvoRiaViewModel).run() }
        }

        // Without a board or an id for the shown folder the tap does nothing.
        override fun onMoveClick() {
            val board = board ?: return
            val folderId = folder?.id ?: return
            updateUiState(ClipboardMoveClicked(this@CalvoRiaViewModel, board, folderId))
        }

        // As with move, pasting needs both the board and the shown folder's id.
        override fun onPasteClick() {
            val board = board
            val folderId = folder?.id
            if (board != null && folderId != null) {
                updateUiState(PasteItemsUpdate(this@CalvoRiaViewModel, board, folderId))
            }
        }

        // Leaves selection through the same continuation deselectAll uses.
        override fun onCancelClick() {
            updateUiState(SelectionCloseClickContinuation(this@CalvoRiaViewModel))
        }
    }

    val addContentListener: AddContentListener = object : AddContentListener {
        // Each entry logs its add-content click first and then opens its editor; video upload only
        // changes the state here, and a chosen file comes back through onVideoFileChosen.
        override fun onVideoUploadClick() {
            logAddContentClick(ContentType.VIDEO_UPLOAD)
            updateUiState(NewVideoUploadKeyUpdate())
        }

        override fun onPageClick() {
            val type = ContentType.PAGE
            logAddContentClick(type)
            // Same base parameters as the voice entry; the copy below adds where the page goes and
            // what its board permits.
            val params = KeyParameters(
                false, null, true, false, null, null, null, false, null, null, false, false, false, true
            )
            val keyParameters = params.copy(
                boardUid = board?.boardUid,
                folderId = folder?.id,
                // The new page's screen reads the folder it is made in as its parent.
                parentFolderId = folder?.id,
                isFormsAllowed = isFormsAllowed(),
                isCheckoutAllowed = isCheckoutAllowed(),
            )
            // Opened through the same queued update as every other editor.
            openKeyEditor(type, keyParameters)
        }

        override fun onLinkClick() {
            val type = ContentType.LINK
            logAddContentClick(type)
            openKeyEditor(type)
        }

        override fun onPdfClick() {
            val type = ContentType.PDF
            logAddContentClick(type)
            openKeyEditor(type)
        }

        // The draft has no id, the shown folder as parent, the next rotating emoji, an empty title
        // and no items; it stays in newFolder until onTitleEditingDone creates it.
        override fun onFolderClick() {
            logAddContentClick(ContentType.FOLDER)
            val parentFolderId = folder?.id
            val emoji = EmojiRotator.nextEmoji(prefsRepository)
            newFolder = Folder(
                null, parentFolderId, emoji, "", ArrayList<FolderItem>(), null, FolderType.DEFAULT, false,
                null, null, null
            )
            // Shows the title editor for the draft.
            updateUiState(NewFolderKeyUpdate(this@CalvoRiaViewModel))
        }

        override fun onImageClick() {
            val type = ContentType.IMAGE
            logAddContentClick(type)
            openKeyEditor(type)
        }

        override fun onTextClick() {
            val type = ContentType.TEXT
            logAddContentClick(type)
            openKeyEditor(type)
        }

        override fun onVoiceClick() {
            val type = ContentType.VOICE
            logAddContentClick(type)
            // Voice also logs a feature click named "voice", on top of the add-content event.
            AnalyticsHelper.logAnalyticsEvent(FeatureClickEvent("voice"), false)
            val params = KeyParameters(
                false, null, true, false, null, null, null, false, null, null, false, false, false, true
            )
            openKeyEditor(type, params)
        }

        override fun onVideoClick() {
            val type = ContentType.VIDEO
            logAddContentClick(type)
            openKeyEditor(type)
        }
    }

    val addContentMenuRules: AddContentMenuRules = object : AddContentMenuRules {
        // Only VIDEO counts as a video here; VIDEO_UPLOAD does not.
        override fun isVideoType(type: ContentType): Boolean = type == ContentType.VIDEO

        // Every type except the two ordinals below is enabled whatever the plan is.
        override fun isEnabled(type: ContentType): Boolean {
            // The content types at ordinals 10 and 11 need a monetized plan
            return when (type.ordinal) {
                10 -> isMonetized()
                11 -> isMonetized()
                else -> true
            }
        }

        // The badge stays until the user has made the first item of that type; all other types
        // never show one.
        override fun showNewBadge(type: ContentType): Boolean {
            val prefs = prefsRepository
            return when (type) {
                ContentType.VOICE -> !prefs.isFirstVoiceRecordingCreated()
                ContentType.VIDEO_UPLOAD -> !prefs.isFirstUploadVideoCreated()
                ContentType.PAGE -> !prefs.isFirstPageCreated()
                else -> false
            }
        }
    }

    /*******************************************************************************************
     * predicates
     ******************************************************************************************/

    fun isActivated(): Boolean = board?.activated == true

    /**
     * Only a non-owner with WRITE access counts: the owner is never an editor, whatever the shared
     * member info holds.
     */
    fun isEditor(): Boolean =
        currentUser?.uid != board?.ownerId &&
            board?.sharedMemberInfo?.accessPermission == BoardAccessPermission.WRITE

    /** True when the board was opened from a message screen or the message feed. */
    fun hasMessages(): Boolean {
        // The board model tells where the board was opened from; MessageShowInBoard does not count
        // as messages here.
        val source = calvoRiaRepository.getBoardModel()
        return source is BoardMessage.Message || source is BoardMessage.MessageFeed
    }

    /**
     * No user, no plan or an unset flag all give false.
     */
    fun isMonetized(): Boolean = user?.plan?.monetized == true

    fun isOwner(): Boolean = currentUser?.uid == board?.ownerId

    /**
     * Copied to a local so the smart cast holds while isPagesBoard() is called on it.
     */
    fun isPagesBoard(): Boolean {
        val board = board
        return board != null && board.isPagesBoard()
    }

    /**
     * Compares ids, so it depends on both board and folder being loaded.
     */
    fun isRootFolder(): Boolean = board?.rootFolderId == folder?.id

    /**
     * Checked in order: a board reached from a message is always read-only, the owner never is,
     * and another member is unless they have WRITE access and the board options do not set
     * writeAllowed to false (a missing option leaves writing on).
     */
    fun isReadOnly(): Boolean {
        if (hasMessages()) return true
        if (currentUser?.uid != board?.ownerId) {
            if (board?.sharedMemberInfo?.accessPermission != BoardAccessPermission.WRITE) return true
            if (board?.boardOptions?.writeAllowed == false) return true
        }
        return false
    }

    /**
     * Example: an editor on an active board in REGULAR mode can add; the same editor in SELECTION
     * or EDIT_TITLE mode cannot, and no one can on an inactive board.
     */
    fun canAddContent(mode: ContentMode): Boolean =
        !isReadOnly() && isActivated() && mode != ContentMode.SELECTION && mode != ContentMode.EDIT_TITLE

    /**
     * A null mode reads the current state, where both SELECTION and EDIT_TITLE forbid reordering;
     * a given mode only rules out SELECTION.
     */
    fun canEditContent(mode: ContentMode?): Boolean =
        (isOwner() || isEditor()) && if (mode == null) {
            uiState.value.screenMode != ContentMode.SELECTION && uiStateFlow.value.screenMode != ContentMode.EDIT_TITLE
        } else {
            mode != ContentMode.SELECTION
        }

    /**
     * Only an explicit true in the board options allows it; missing options count as false.
     */
    fun isCheckoutAllowed(): Boolean = board?.boardOptions?.checkoutAllowed == true

    fun isFormsAllowed(): Boolean = board?.boardOptions?.formsAllowed == true

    /**
     * Copying is blocked only for a non-owner without WRITE access whose user has the copy block;
     * owners and editors are never blocked here.
     */
    fun isCopyBlocked(): Boolean {
        if (board?.ownerId != currentUser?.uid) {
            if (board?.sharedMemberInfo?.accessPermission != BoardAccessPermission.WRITE) {
                val user = user
                if (user != null && user.copyActionBlocked()) return true
            }
        }
        return false
    }

    /** True when the root folder uses personal link parameters the user hasn't filled in. */
    fun hasMissingPersonalLinks(): Boolean =
        isRootFolder() && !board?.boardUserParameters.isNullOrEmpty() &&
            board?.boardUserParameters?.any { userRepository.personalLinks[it].isNullOrEmpty() } == true

    /*******************************************************************************************
     * actions
     ******************************************************************************************/

    suspend fun resolveAction(action: ActionSpec): QuotaStatus = actionResolver.load(action, board)

    /** A limit with some left allows the action, as an unlimited one does. */
    suspend fun isActionAllowed(action: ActionSpec): Boolean = resolveAction(action).isAllowed

    /**
     * True only for the exact Premium status, not for limits that have run out.
     */
    suspend fun isPremiumAction(action: ActionSpec): Boolean = resolveAction(action) == QuotaStatus.Premium

    /**
     * The remaining count of the ShareContent quota for this board.
     */
    suspend fun getSharesCountLeft(): Int = resolveAction(ActionSpec.ShareContent).availableCountOf

    suspend fun canCopyContent(): Boolean = getContentCopyStatus().isContentCopyAllowedAtBoardLevel

    /**
     * The plan's copy allowance and the user's block are worked out separately; the block uses the
     * same rule as isCopyBlocked, with its checks in the opposite order.
     */
    suspend fun getContentCopyStatus(): ContentCopyStatus {
        val copyAllowed = isActionAllowed(ActionSpec.CopyFromBoard)
        val user = user
        val copyBlocked = if (user != null && user.copyActionBlocked()) {
            board?.ownerId != currentUser?.uid &&
                board?.sharedMemberInfo?.accessPermission != BoardAccessPermission.WRITE
        } else {
            false
        }
        return ContentCopyStatus(copyAllowed, copyBlocked)
    }

    /**
     * Three quota lookups made one after another, each one suspending.
     */
    suspend fun getClipboardActions(): ClipboardActions {
        val canCopy = isActionAllowed(ActionSpec.CopyFromBoard)
        val canMove = isActionAllowed(ActionSpec.MoveContent)
        val canDelete = isActionAllowed(ActionSpec.DeleteContent)
        return ClipboardActions(canCopy, canMove, canDelete)
    }

    /**
     * Shown only on an active board's root folder, when PostMessage is allowed and the tooltip has
     * not been displayed yet, and then only if the plan's message limit is not Int.MAX_VALUE; a
     * missing user or plan gives null, which shows it.
     */
    suspend fun getBannerState(): BannerState {
        val board = board
        val showBanner = if (board == null || !board.activated || !isRootFolder()) {
            false
        } else if (isActionAllowed(ActionSpec.PostMessage) && !prefsRepository.isMessagesTooltipDisplayed()) {
            user?.plan?.limits?.messageLimit != Int.MAX_VALUE
        } else {
            false
        }
        // The view event is logged the first time the banner is found shown, not each time it is
        // rebuilt.
        if (showBanner && !tooltipShown) {
            AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_messages_tooltip_view"), false)
            tooltipShown = true
        }
        return BannerState(showBanner)
    }

    /**
     * Example: 3 activations left on an inactive board gives (3, false, false); 0 left sets the
     * third value to true.
     */
    suspend fun getBoardActivationStatus(): BoardActivationStatus {
        val result = resolveAction(ActionSpec.ActivateBoard)
        val isActivated = isActivated()
        val noLimitLeft = result.availableCountOf == 0
        return BoardActivationStatus(result.availableCountOf, isActivated, noLimitLeft)
    }

    /**
     * The quota is resolved before the plan check, so it is looked up even when the entry is
     * hidden; a plan without monetization hides it, one that is out of downloads locks it.
     */
    suspend fun getDownloadState(): VisibilityState {
        val downloadAllowed = resolveAction(ActionSpec.DownloadContent).isAllowed
        if (!isMonetized()) return VisibilityState.Hidden.INSTANCE
        if (!downloadAllowed) return VisibilityState.Locked.INSTANCE
        return VisibilityState.Normal.INSTANCE
    }

    /**
     * Monetization is checked first, so NotMonetized wins over a missing user.
     */
    fun getVideoDownloadState(): VideoDownloadState {
        if (!isMonetized()) return VideoDownloadState.NotMonetized
        val user = user
        if (user == null || !user.isDownloadVideosAvailable()) return VideoDownloadState.Unavailable
        return VideoDownloadState.Available
    }

    /*******************************************************************************************
     * ui state
     ******************************************************************************************/

    fun updateUiState(function: suspend CalvoRiaUiState.() -> CalvoRiaUiState) {
        // Each call launches its own coroutine and returns at once, so uiState.value read right
        // after a call can still show the old state. The mutex keeps a reducer that suspends (for
        // quota lookups) from running alongside another one.
        viewModelScope.launch {
            updateMutex.withLock {
                uiState.update { function(it) }
            }
        }
    }

    /**
     * On an inactive board every item is grayed out, whatever state is passed in; a null list
     * gives an empty one.
     */
    fun toUiItems(items: List<FolderItem>?, state: SelectionState = SelectionState.NORMAL): List<FolderItemState> =
        items?.map { item ->
            FolderItemState(item, if (!isActivated()) SelectionState.GRAYED_OUT else state, false)
        } ?: emptyList()

    /**
     * A pages board gets a header with no placeholder; other boards show the folder's emoji, or
     * null with no folder.
     */
    fun getHeaderEmoji(): BoardDetailsData {
        val board = board
        if (board != null && board.isPagesBoard()) {
            return BoardDetailsData(placeholder = null)
        }
        return BoardDetailsData(emoji = folder?.folderEmoji)
    }

    /**
     * Checked in order, so the root of a pages board shows the pages title even when its folder
     * has a title; without a title, the root and subfolders get their own default strings.
     */
    fun getFolderTitle(): String {
        val title: String = if (isPagesBoard() && isRootFolder()) {
            BoardsApp.appContext.getString(R.string.pages_section_title)
        } else if (folder?.folderTitle != null) {
            folder?.folderTitle!!
        } else if (isRootFolder()) {
            BoardsApp.appContext.getString(R.string.default_board_title)
        } else {
            BoardsApp.appContext.getString(R.string.default_subfolder_title)
        }
        return title
    }

    /**
     * The ids match the branches of onMenuItemClick. Entries are added in a fixed order: select,
     * undo, redo, links, delete board, delete folder, leave, the pages entry and report.
     */
    fun buildBottomSheetMenuItems(items: List<FolderItemState>): List<BottomSheetMenuItem> {
        val currentUser = currentUser
        return buildList {
            val hasMessages = hasMessages()
            val isEmpty = items.isEmpty()
            val canManage = !hasMessages && (isOwner() || isEditor())
            val onlyFolders = items.all { it.folderItem.type == ContentType.FOLDER }
            val isActivated = isActivated()
            // Example: a member without rights viewing a folder that holds only folders gets no
            // select entry; a folder that also holds an image does. On an inactive board the entry
            // stays, styled as disabled.
            if (!hasMessages && !isEmpty && (canManage || !onlyFolders)) {
                add(
                    BottomSheetMenuItem(
                        1, R.string.select_menu, R.drawable.ic_select,
                        if (isActivated) AppTextStyles.regular else AppTextStyles.disabled,
                        if (isActivated) AppColors.icon else AppColors.iconDisabled
                    )
                )
            }
            // Undo and redo are offered only for the user's own last change on this board
            if (isActivated) {
                // Shown only when the undo manager tracks this board, holds an undo step, and the
                // board's undo head was made by the current user.
                val boardUid = board?.boardUid
                if (boardUid != null && boardUid == UndoRedoManager.boardUid) {
                    if (UndoRedoManager.state?.undo != null) {
                        if (board?.undoHead?.actor == currentUser?.uid) {
                            add(BottomSheetMenuItem(3, R.string.copy_link_menu, R.drawable.ic_copy_link_menu_033a, AppTextStyles.regular, null))
                        }
                    }
                }
            }
            if (isActivated) {
                // The same three conditions for redo, checked against the redo head.
                val boardUid = board?.boardUid
                if (boardUid != null && boardUid == UndoRedoManager.boardUid) {
                    if (UndoRedoManager.state?.redo != null) {
                        if (board?.redoHead?.actor == currentUser?.uid) {
                            add(BottomSheetMenuItem(4, R.string.rename_menu, R.drawable.ic_rename_menu_0323, AppTextStyles.regular, null))
                        }
                    }
                }
            }
            if (isActivated) {
                // Offered on an active board that has at least one user parameter.
                val boardUserParameters = board?.boardUserParameters
                if (boardUserParameters != null && !boardUserParameters.isEmpty()) {
                    add(BottomSheetMenuItem(8, R.string.settings_menu, 0, AppTextStyles.regular, null))
                }
            }
            // Only the owner, at the root, and never for a pages board.
            if (isRootFolder() && isOwner() && !isPagesBoard()) {
                add(BottomSheetMenuItem(5, R.string.delete_board_menu, R.drawable.ic_delete, AppTextStyles.destructive, AppColors.destructive))
            }
            // Any folder below the root can be deleted, unless the board was reached from a
            // message.
            if (!hasMessages() && !isRootFolder()) {
                add(BottomSheetMenuItem(6, R.string.delete_folder_menu, R.drawable.ic_delete, AppTextStyles.destructive, AppColors.destructive))
            }
            // Members who don't own the board can leave it from its root.
            if (!isOwner() && isRootFolder()) {
                add(BottomSheetMenuItem(7, R.string.leave_board_menu, R.drawable.ic_leave_board, AppTextStyles.destructive, AppColors.destructive))
            }
            // Pages boards get entry 10 once the pages education dialog has been shown for this
            // board, entry 9 before that.
            val pagesPreviewShown = prefsRepository.getPagesEducationDialogShownCount(board?.boardUid) > 0
            if (isPagesBoard()) {
                if (pagesPreviewShown) {
                    add(BottomSheetMenuItem(10, R.string.duplicate_menu, R.drawable.ic_duplicate_menu_02aa, AppTextStyles.regular, null))
                } else {
                    add(BottomSheetMenuItem(9, R.string.move_menu, R.drawable.ic_move_menu_0332, AppTextStyles.regular, null))
                }
            }
            // Reporting is offered only on a board reached from a message.
            if (hasMessages()) {
                add(BottomSheetMenuItem(11, R.string.report_menu, 0, AppTextStyles.regular, null))
            }
        }
    }

    /**
     * The share entry needs all of these: sharing folders enabled in config, a shortcut on the
     * folder, ShareFolder allowed or being at the root, a non-pages board or selection mode, and a
     * selection that can be shared. A null mode uses the current screen mode.
     */
    suspend fun getTopBarMenuItems(items: List<FolderItemState>, mode: ContentMode?): List<MenuItem2> {
        return buildList {
            if (configRepository.isShareFolderEnabled() && folder?.shortcut != null) {
                if (isActionAllowed(ActionSpec.ShareFolder) || isRootFolder()) {
                    if (!isPagesBoard() || (mode ?: uiState.value.screenMode) == ContentMode.SELECTION) {
                        if (selectionAllowsSharing(items, mode ?: uiState.value.screenMode)) {
                            add(MenuItem2(2, R.string.add_person_menu, R.drawable.ic_share))
                        }
                    }
                }
            }
        }
    }

    /**
     * Outside selection, sharing is always allowed. Example: two images pass; an image and a text
     * fail; one folder fails when ShareFolder is not allowed; nothing selected fails.
     */
    suspend fun selectionAllowsSharing(items: List<FolderItemState>, mode: ContentMode): Boolean {
        if (mode != ContentMode.SELECTION) return true
        val selected = items.filter { it.state == SelectionState.SELECTED }
        if (selected.isEmpty()) return false
        val hasFolder = selected.any { it.folderItem.type == ContentType.FOLDER }
        val canShareFolder = isActionAllowed(ActionSpec.ShareFolder)
        if (hasFolder && !canShareFolder) return false
        // Several items can only be shared together when they are all images
        return selected.size == 1 || selected.all { it.folderItem.type == ContentType.IMAGE }
    }

    /**
     * Order follows the content list.
     */
    fun getSelectedItems(): List<FolderItem> =
        uiState.value.content.filter { it.state == SelectionState.SELECTED }.map { it.folderItem }

    /**
     * Skips selected items without an id.
     */
    fun getSelectedFolderItem(): FolderItem? =
        uiState.value.content.firstOrNull {
            it.folderItem.id != null && it.state == SelectionState.SELECTED
        }?.folderItem

    /**
     * Rebuilds the whole screen from board, folder and quotas in one reducer, so the values below
     * are all computed against the same state.
     */
    fun onFolderListenerUpdate() {
        updateUiState { val state = this
            val repository = calvoRiaRepository
            val items = toUiItems(folder?.content)
            // The scroll target is taken from the repository and then cleared, so only this
            // rebuild scrolls; an id not in the list gives -1, the same as no target.
            val scrollPosition = if (repository.getScrollToItemId() != null) {
                items.indexOfFirst { it.folderItem.id == repository.getScrollToItemId() }
            } else {
                -1
            }
            repository.setScrollToItemId(null)
            // An empty root folder shows EMPTY_PAGES_BOARD on a pages board; for the owner it
            // shows EMPTY_BOARD when the board is active and REGULAR otherwise; a null content
            // list is not empty here and gives REGULAR.
            val mode = if (folder?.content?.isEmpty() == true && isRootFolder() && isPagesBoard()) {
                ContentMode.EMPTY_PAGES_BOARD
            } else if (folder?.content?.isEmpty() == true && isRootFolder() && isOwner()) {
                if (getBoardActivationStatus().isActive) ContentMode.EMPTY_BOARD else ContentMode.REGULAR
            } else {
                ContentMode.REGULAR
            }
            val personalLinksMissing = hasMissingPersonalLinks()
            val bannerState = getBannerState()
            val headerEmoji = getHeaderEmoji()
            val title = getFolderTitle()
            val isRootFolder = isRootFolder()
            // Depends on the mode chosen above; the empty-board modes don't block adding.
            val canAddContent = canAddContent(mode)
            val topBarMenuItems = getTopBarMenuItems(items, null)
            state.copy(
                isLoading = false,
                showFab = canAddContent,
                actionMenuItems = topBarMenuItems,
                bottomSheetMenuItems = buildBottomSheetMenuItems(items),
                showSetupPersonalLinks = personalLinksMissing,
                bannerState = bannerState,
                emoji = headerEmoji,
                title = title,
                isRootFolder = isRootFolder,
                content = items,
                scrollToContentIndex = scrollPosition,
                screenMode = mode,
                canReorder = canEditContent(mode),
                // The activation banner and the add and members buttons read these, and the
                // selection's clipboard bar (or its lone copy button) the plan's clipboard actions.
                boardActivationStatus = getBoardActivationStatus(),
                clipboardActions = getClipboardActions(),
                // A board I may only view hides adding and shows its view-only copy button.
                isViewOnly = isReadOnly(),
                isViewOnlyLabelEnabled = isReadOnly(),
            )
        }
        // Runs alongside the queued rebuild, not after it, and clears the repository's updating
        // flag a second later.
        viewModelScope.launch {
            delay(1000L)
            calvoRiaRepository.setFolderUpdating(false)
        }
    }

    /*******************************************************************************************
     * file uploads
     ******************************************************************************************/

    /** Drops uploads of removed items and marks the remaining ones as running or failed. */
    fun refreshFileUploads() {
        // Example: an upload whose item is gone is forgotten in prefs and media keys; one whose
        // item is there but not uploading is marked failed and logged; one still uploading is
        // marked running.
        val uploads = prefsRepository.getFileUploads(folder?.id)
        if (!uploads.isEmpty()) {
            for (info in uploads) {
                val item = folder?.content?.firstOrNull { it.id == info.itemId }
                // An upload is running when media keys still hold its item id.
                val isUploading = mediaRepository.mediaKeys.any { it == info.itemId }
                if (item == null) {
                    prefsRepository.removeFileUploadsForKeyId(info.itemId)
                    mediaRepository.mediaKeys.remove(info.itemId)
                    continue
                }
                if (!isUploading) {
                    // Only folder.content changes; the screen sees the status on its next rebuild.
                    updateItemStatus(item.id ?: "", "fileUploadFailed")
                    val boardUid = board?.boardUid
                    val keyId = item.id
                    // Images are logged as "photo" and every other type as "pdf".
                    val contentType = if (item.type == ContentType.IMAGE) "photo" else "pdf"
                    val params = mutableMapOf(
                        "board_id" to (boardUid ?: ""),
                        "key_id" to (keyId ?: ""),
                        "content_type" to contentType
                    )
                    AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_content_upload_failed", params), false)
                    continue
                }
                updateItemStatus(item.id ?: "", "fileUploadRunning")
            }
        }
    }

    fun updateItemStatus(itemId: String, status: String) {
        val folder = folder
        if (folder != null) {
            // Builds a new list with the matching item copied, then stores it in the folder as a
            // fresh ArrayList.
            val items = folder.content?.map { item ->
                if (item.id == itemId) item.copy(status = status) else item
            }
            folder.content = ArrayList(items!!)
        }
    }

    /**
     * Searches the uploads of all folders (a null folder id), not only the shown one.
     */
    fun findUploadInfo(itemId: String): FileUploadInfo? =
        prefsRepository.getFileUploads(null).firstOrNull { it.itemId == itemId }

    suspend fun uploadFiles(
        files: List<*>,
        title: String? = null,
        description: String? = null,
        link: String? = null,
        replace: Boolean = false,
        itemId: String? = null,
        type: ContentType,
    ) {
        // Every file is turned into its string form; coroutineScope makes the caller suspend until
        // the upload job and anything it launches have finished.
        coroutineScope(UploadFilesJob(files.map { it.toString() }, replace, link, type, this, description, itemId, title))
    }

    /*******************************************************************************************
     * utils
     ******************************************************************************************/

    fun getAccessLabel(): String {
        // Owner is checked before editor, and anyone else is a member.
        if (isOwner()) return "owner"
        if (isEditor()) return "editor"
        return "member"
    }

    fun logAddContentClick(type: ContentType) {
        // The event carries the type's name.
        val event = ContentClickEvent("app_add_content_menu_item_click", type.typeName)
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }

    fun openKeyEditor(type: ContentType, keyParameters: KeyParameters? = null) {
        // The continuation's run method serves as the reducer.
        updateUiState(RequestKeyCreationCoroutine(this, type, keyParameters)::run)
    }

    fun sendEvent(source: UpsellSource) {
        updateUiState(GoToPaywallUpdate(source))
    }

    fun goBack() {
        updateUiState(GoBackUpdate())
    }

    fun closeShareLimitPopup() {
        updateUiState(CloseShareLimitPopupUpdate())
    }

    fun onShareLimitPopupAction(isExit: Boolean) {
        // The popup is closed before the choice is logged as exit or upgrade.
        closeShareLimitPopup()
        val event = if (isExit) {
            "app_daily_share_limit_popup_exit_click".toEvent()
        } else {
            "app_daily_share_limit_popup_upgrade_click".toEvent()
        }
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }

    fun onMembersClick() {
        val uiState = this.uiState
        // Reads activation from the state, so it goes by the last rebuild.
        if (!uiState.value.boardActivationStatus.isActive) {
            showInactiveBoard("members")
            return
        }
        // Ignored while selecting, while editing the title or while the post-message banner is
        // shown.
        if (uiState.value.screenMode != ContentMode.SELECTION && uiState.value.screenMode != ContentMode.EDIT_TITLE &&
            !uiStateFlow.value.bannerState.postMessageBannerShown
        ) {
            // Only a non-owner passes their own uid on.
            var userId: String? = null
            if (currentUser?.uid != board?.ownerId) {
                userId = currentUser?.uid
            }
            // The shared board tooltip is marked shown and the event logged before the board uid
            // is checked, so both happen even when no screen opens.
            prefsRepository.setSharedBoardTooltipShown()
            val canEdit = board?.sharedMemberInfo?.accessPermission == BoardAccessPermission.WRITE
            // Example: emoji E and title "Trip" give "E Trip"; a title alone gives "Trip", with no
            // leading space.
            val boardName = StringBuilder()
            if (board?.boardEmoji != null) {
                boardName.append(board?.boardEmoji)
            }
            if (board?.boardTitle != null) {
                if (boardName.length > 0) {
                    boardName.append(" ")
                }
                boardName.append(board?.boardTitle)
            }
            AnalyticsHelper.logAnalyticsEvent(AddMembersScreenViewEvent(EventCategory.MEMBERS), false)
            val boardUid = board?.boardUid
            if (boardUid != null) {
                updateUiState(MembersClickedUpdate(boardUid, userId, canEdit, boardName, this))
            }
        }
    }

    fun onSetupLinksClick() {
        logEvent("app_setup_personal_links_button_click", AnalyticsHelper, false)
        val boardUserParameters = board?.boardUserParameters
        if (boardUserParameters != null) {
            updateUiState(SetupPersonalLinksUpdate(boardUserParameters))
        }
    }

    /**
     * The source names the control that was tapped (such as "members", "add" or "content") and
     * goes into the popup event together with the access label.
     */
    fun showInactiveBoard(source: String) {
        updateUiState(InactivateBoardDialogUpdate(source))
        val event = BoardEvent(
            "app_inactive_board_popup_view",
            board?.boardId ?: "",
            source,
            getAccessLabel()
        )
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }

    fun onBackPressed() {
        // Leaving folder creation rebuilds the folder view instead of navigating.
        if (uiState.value.screenMode == ContentMode.CREATE_FOLDER) {
            onFolderListenerUpdate()
            return
        }
        if (!isRootFolder()) {
            // On a board reached from a message, back from the folder it was opened at leaves the
            // screen; any other subfolder opens its parent, and a subfolder with no parent id does
            // nothing.
            if (hasMessages() && folderId == folder?.id) {
                goBack()
                return
            }
            folder?.parentFolderId?.let { openFolder(it, null) }
            return
        }
        goBack()
    }

    /**
     * The view is credited to the message screen, feed or content preview only for the folder the
     * board was opened at; every other folder is logged with "board" as source and no message id.
     */
    fun openFolder(folderId: String, parentFolderId: String?) {
        val ownerId = board?.ownerId
        val boardId = board?.boardId
        val isRootFolder = isRootFolder()
        val isActivated = isActivated()
        val source = calvoRiaRepository.getBoardModel()
        val messageId: String?
        val sourceName: String
        if (source is BoardMessage.Message && folderId == this.folderId) {
            messageId = source.messageId
            sourceName = "message_screen"
        } else if (source is BoardMessage.MessageFeed && folderId == this.folderId) {
            messageId = source.messageId
            sourceName = "message_feed"
        } else if (source is BoardMessage.MessageShowInBoard && folderId == this.folderId) {
            messageId = source.messageId
            sourceName = "message_content_preview"
        } else {
            sourceName = "board"
            messageId = null
        }
        val params = mutableMapOf(
            "board_id" to "$ownerId-$boardId",
            "root_folder" to isRootFolder.toString(),
            "active_board" to isActivated.toString()
        )
        params.putIfNotNull("key_id", folderId)
        params.putIfNotNull("source", sourceName)
        params.putIfNotNull("message_id", messageId)
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_folder_view", params), false)
        // Without a given parent, the board's folder map supplies it.
        var parentId = parentFolderId
        if (parentId == null) {
            parentId = board?.foldersMap?.get(folderId)?.parentFolderId
        }
        folderJob?.cancel() // Cancel any previous job if a new call is made
        // The observation coroutine replaces the folder shown.
        folderJob = viewModelScope.launch(block = SetObservableFolderJob(folderId, parentId, this))
    }

    fun deleteBoard() {
        // An empty uid is logged when there is no board.
        val boardUid = board?.boardUid ?: ""
        val isActivated = board?.activated == true
        val params = mapOf(
            "board_id" to boardUid,
            "active_board" to isActivated.toString()
        )
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_board_delete", params), false)
        // The repository delete runs in the background; callers go back without waiting for it.
        viewModelScope.launch {
            calvoRiaRepository.deleteBoard()
        }
    }

    fun deleteFolder() {
        // The folder is first removed from the local copy: from its parent's items and from the
        // board's folder map, then from the repository.
        val parentFolder = board?.foldersMap?.get(folder?.parentFolderId)
        val folderItem = parentFolder?.content?.firstOrNull { it.id == folder?.id }
        parentFolder?.content?.remove(folderItem)
        board?.foldersMap?.remove(folder?.id)
        val ownerId = board?.ownerId
        val boardId = board?.boardId
        val keyId = folder?.id ?: ""
        val params = mutableMapOf("board_id" to "$ownerId-$boardId")
        params.putIfNotNull("key_id", keyId)
        AnalyticsHelper.logAnalyticsEvent(AnalyticsEvent("app_folder_delete", params), false)
        viewModelScope.launch {
            calvoRiaRepository.deleteFolder()
        }
    }

    /*******************************************************************************************
     * screen handlers
     ******************************************************************************************/

    /** The one-time effect was handled: it is cleared. */
    fun refreshContent() {
        // Used by many dialog and popup callbacks under other names.
        updateUiState(OneTimeEventConsumedUpdate())
    }

    /**
     * A video file picked from the add menu: one that can't be read, of another type, too big or
     * too long raises its alert; one that passes opens its upload screen, titled by its name.
     */
    @Suppress("UNCHECKED_CAST")
    fun onVideoFileChosen(uri: Uri) {
        // Unreadable metadata raises its alert at once, and then nothing else is checked.
        val videoFileInfo = videoFileAnalyser.readMetadata(uri)
            ?: return updateUiState(VideoFileInfoCoroutine(2, null) as suspend (CalvoRiaUiState) -> CalvoRiaUiState)
        // Each failed check raises its own alert; only OK opens the upload editor.
        when (videoFileAnalyser.validate(videoFileInfo)) {
            VideoValidationErrorCode.OK -> openKeyEditor(
                ContentType.VIDEO_UPLOAD,
                KeyParameters(boardUid = board?.boardUid, folderId = folder?.id, videoTitle = videoFileInfo.name?.substringBeforeLast('.'), videoFile = videoFileInfo),
            )
            VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE ->
                updateUiState(VideoFileChosenCoroutine(videoFileInfo, null) as suspend (CalvoRiaUiState) -> CalvoRiaUiState)
            VideoValidationErrorCode.FILE_TOO_BIG ->
                updateUiState(VideoFileChosenSizeCoroutine(2, null) as suspend (CalvoRiaUiState) -> CalvoRiaUiState)
            VideoValidationErrorCode.FILE_TOO_LONG ->
                updateUiState(VideoFileChosenDurationCoroutine(2, null) as suspend (CalvoRiaUiState) -> CalvoRiaUiState)
        }
    }

    /** The popups' name for [refreshContent]: closing one clears the shown one-time effect. */
    fun clearSelection() = refreshContent()

    /** The dialogs' actions' name for [refreshContent]: closing or confirming one clears the shown effect. */
    fun showShareLimit() = refreshContent()

    /** The share-limit popup's choice, as the popup's actions name it. */
    fun trackShareLimitPopup(isExit: Boolean) = onShareLimitPopupAction(isExit)

    /** Selects every item that can be selected, or clears the selection when all already are. */
    fun selectAll() {
        // Example: three items, one grayed out and two selected, count as all selected, so the tap
        // clears the selection; if every item is grayed out, nothing counts as selected and the
        // map below changes nothing.
        val selectable = uiState.value.content.filter { it.state != SelectionState.GRAYED_OUT }
        val allSelected = selectable.isNotEmpty() && selectable.all { it.state == SelectionState.SELECTED }
        if (allSelected) {
            deselectAll()
            return
        }
        // The reducer maps the state it is handed, not the snapshot above, so changes queued in
        // between are kept.
        updateUiState { val state = this
            val content = state.content.map {
                if (it.state == SelectionState.GRAYED_OUT) it else it.copy(state = SelectionState.SELECTED)
            }
            state.copy(content = content, actionMenuItems = getTopBarMenuItems(content, ContentMode.SELECTION))
        }
    }

    fun deselectAll() {
        updateUiState(SelectionCloseClickContinuation(this))
    }

    fun onDeleteClick() = clipboardListener.onDeleteClick()

    fun onCopyClick() = clipboardListener.onCopyClick()

    /** The activation banner: an inactive board is activated, within the plan's limit. */
    fun onActivateClick() {
        // A non-owner only sees the inactive-board popup; activation needs the owner.
        if (!isOwner()) {
            showInactiveBoard("banner")
            return
        }
        activateBoard()
    }

    /** Editing the title, on an active board that may be edited. */
    fun onTitleClick() {
        // The source names which title was tapped: the board's at the root, the folder's below it.
        if (!isActivated()) {
            showInactiveBoard(if (isRootFolder()) "board_name" else "folder_name")
            return
        }
        viewModelScope.launch(block = TitleClickedCoroutine(this))
    }

    /** A title typed while editing. */
    fun onTitleUpdated(title: String) {
        updateUiState { copy(title = title) }
    }

    /** The emoji picked while editing the title. */
    fun onEmojiUpdated(details: BoardDetailsData) {
        updateUiState { copy(emoji = details) }
    }

    /**
     * Saves the edited title and emoji of the folder, then leaves title editing. While a new
     * folder is being made (the add menu's folder entry), it is created in this folder instead,
     * under the typed title ("Untitled" when none) and the picked or given emoji.
     */
    fun onTitleEditingDone() {
        val state = uiState.value
        val title = state.title
        val details = state.emoji
        if (state.screenMode == ContentMode.CREATE_FOLDER) {
            // A new folder with no title gets the untitled string.
            val name = title.ifEmpty { BoardsApp.appContext.getString(co.selnenia.blisskeyboard.R.string.untitled) }
            // The emoji picked while editing wins over the draft's, and no emoji at all gives an
            // empty string.
            val icon = details.emoji ?: newFolder?.folderEmoji ?: ""
            // The draft is cleared before creation starts, so a second tap won't reuse it.
            newFolder = null
            viewModelScope.launch { CreateFolderJob(this@CalvoRiaViewModel, name, "", icon, null)() }
            // The view is rebuilt at once; the new folder appears once the repository reports it.
            onFolderListenerUpdate()
            return
        }
        // An empty title is stored as the main folder's name at a board's root, "Untitled" in a folder (FolderSaveAction's names).
        val name = title.ifEmpty { BoardsApp.appContext.getString(if (isRootFolder()) co.selnenia.blisskeyboard.R.string.main_folder_name else co.selnenia.blisskeyboard.R.string.untitled) }
        // The folder is updated locally first, so the rebuild right after shows the new title and
        // emoji before the save is done.
        folder?.folderTitle = name
        folder?.folderEmoji = details.emoji
        viewModelScope.launch { calvoRiaRepository.saveKeyboardLayout(name, details) }
        onFolderListenerUpdate()
    }

    /** An entry of the board's menu (the ids of [buildBottomSheetMenuItems]). */
    fun onMenuItemClick(id: Int) {
        // While the post-message banner is shown, every menu entry is ignored.
        if (uiState.value.bannerState.postMessageBannerShown) return
        when (id) {
            // Selecting items needs an activated board.
            1 -> if (isActivated()) {
                // Every item becomes selectable and none selected; on an inactive board toUiItems
                // grays them all anyway.
                updateUiState { val state = this
                    state.copy(
                        screenMode = ContentMode.SELECTION,
                        content = toUiItems(folder?.content, SelectionState.SELECTION_ACTIVE),
                        canReorder = false,
                    )
                }
            } else {
                showInactiveBoard("select")
            }
            // An empty board is deleted at once, one with content after a confirmation.
            5 -> if (folder?.content.isNullOrEmpty()) {
                // The delete runs in the background while the screen closes.
                deleteBoard()
                goBack()
            } else {
                updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.DELETE_BOARD_WITH_CONTENT, null)) }
            }
            // The same for a folder, whose parent is opened after it is deleted.
            6 -> if (folder?.content.isNullOrEmpty()) {
                // Deletes the folder and opens its parent.
                deleteFolderWithContent()
            } else {
                updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.DELETE_FOLDER_WITH_CONTENT, null)) }
            }
            // The top bar's share entry (getTopBarMenuItems): the board's share settings and members.
            2 -> onMembersClick()
            // Leaving needs a confirmation first.
            7 -> updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.LEAVE_BOARD, null)) }
            8 -> onSetupLinksClick()
            // Entry 9 passes true and entry 10 passes false.
            9, 10 -> prefsRepository.setShowPagesBoardInKeyboard(id == 9)
            // Report clears the one-time effect.
            11 -> refreshContent()
        }
    }

    /** The menu of the board: entering selection of its items. */
    fun onOptionsClick() = onMenuItemClick(1)

    /** The add button: the add-content menu, or the new page of a pages board. */
    fun onAddClick() {
        // Reads activation from the state, as the members button does.
        if (!uiState.value.boardActivationStatus.isActive) {
            showInactiveBoard("add")
            return
        }
        // A pages board skips the menu and opens a new page at once.
        if (isPagesBoard()) {
            addContentListener.onPageClick()
            return
        }
        updateUiState { copy(showNewKeyMenu = true) }
    }

    fun onNewKeyMenuDismissed() {
        updateUiState { copy(showNewKeyMenu = false) }
    }

    /** An item was dragged from [from] to [to]: the folder keeps the new order, and so does the board. */
    fun onItemMoved(from: Int, to: Int) {
        // Example: [A, B, C, D] with from 0 and to 2 becomes [B, C, A, D]; A is moved before D.
        // Moved to the end, it has no next item and a null next id is sent.
        if (from == to) return
        val content = folder?.content ?: return
        content.add(to, content.removeAt(from))
        val moved = content[to]
        val next = content.getOrNull(to + 1)
        // The state is rebuilt from the folder's reordered list before the repository is told.
        updateUiState { copy(content = toUiItems(content)) }
        // An item without an id is only reordered on screen.
        val movedId = moved.id ?: return
        viewModelScope.launch { calvoRiaRepository.moveKey(movedId, next?.id) }
    }

    /** A tap on the item at [index]: toggles it while selecting, else opens it. */
    fun onItemClick(index: Int) {
        // Uses the state at tap time; the index must still match a row.
        val state = uiState.value
        val itemState = state.content.getOrNull(index) ?: return
        if (state.screenMode == ContentMode.SELECTION) {
            if (itemState.state == SelectionState.GRAYED_OUT) return
            // Toggles between SELECTED and SELECTION_ACTIVE; grayed-out items can't be picked.
            val toggled = if (itemState.state == SelectionState.SELECTED) SelectionState.SELECTION_ACTIVE else SelectionState.SELECTED
            updateUiState { val current = this
                // Matched by item, not index, so a change queued in between can't toggle the wrong
                // row.
                val content = current.content.map { if (it.folderItem == itemState.folderItem) it.copy(state = toggled) else it }
                current.copy(content = content, actionMenuItems = getTopBarMenuItems(content, ContentMode.SELECTION))
            }
            return
        }
        // Taps do nothing while the title is edited or the post-message banner is shown.
        if (state.screenMode == ContentMode.EDIT_TITLE || state.bannerState.postMessageBannerShown) return
        openItem(itemState.folderItem)
    }

    /** Opens [item]: a folder in this screen, an image with its file, anything else in its editor. */
    fun openItem(item: FolderItem) {
        // Opening anything on an inactive board is logged as blocked and shows the popup.
        if (!isActivated()) {
            AnalyticsHelper.logAnalyticsEvent("app_content_blocked_view".toEvent(), false)
            showInactiveBoard("content")
            return
        }
        when (item.type) {
            ContentType.FOLDER -> item.id?.let { openFolder(it, folder?.id) }
            // An image is opened only when its media has loaded; the other callbacks do nothing,
            // and an item without a link passes an empty one.
            ContentType.IMAGE -> mediaRepository.loadMedia(
                item.image ?: "", {}, { _, uri -> updateUiState(KeyClickFileContinuation(item, this, uri)) }, {}
            )
            else -> updateUiState(KeyClickStatusContinuation(item, this))
        }
    }

    /** A long press on the item at [index] starts selecting with that item selected. */
    fun onItemLongClick(index: Int) {
        // Checks activation from the board, not from the state.
        if (!isActivated()) {
            showInactiveBoard("select")
            return
        }
        val item = uiState.value.content.getOrNull(index)?.folderItem ?: return
        // The pressed item is selected, the others become selectable, and grayed-out ones stay as
        // they are; reordering is turned off while selecting.
        updateUiState { val state = this
            val content = state.content.map {
                when {
                    it.state == SelectionState.GRAYED_OUT -> it
                    it.folderItem == item -> it.copy(state = SelectionState.SELECTED)
                    else -> it.copy(state = SelectionState.SELECTION_ACTIVE)
                }
            }
            state.copy(
                screenMode = ContentMode.SELECTION,
                content = content,
                canReorder = false,
                actionMenuItems = getTopBarMenuItems(content, ContentMode.SELECTION),
            )
        }
    }

    /** Shares the item at [index] alone. */
    fun onItemShareClick(index: Int) {
        // An index without an item does nothing.
        val item = uiState.value.content.getOrNull(index)?.folderItem ?: return
        viewModelScope.launch { shareItem(item) }
    }

    /**
     * The selection bar's share icon: several images open their share sheet (share or save them),
     * an uploaded video the share-method sheet, any other item its share dialog.
     */
    fun onShareSelectedClick() {
        viewModelScope.launch(block = ShareSelectionCoroutine(this))
    }

    /** Shares left today: the selection is shared only while this is positive. */
    suspend fun shareContent(): Int = getSharesCountLeft()

    /** The images sheet's save-to-device option: shown, locked (upsell) or hidden. */
    suspend fun downloadContent(): VisibilityState = getDownloadState()

    /** The images sheet's share option: the sheet closes and the selected images go out together. */
    fun shareSelectedImages() {
        // The links are read before the sheet is closed; items without a link are skipped. The two
        // updates are queued in this order.
        val uris = ArrayList(getSelectedItems().mapNotNull { it.image }.map { Uri.parse(it) })
        updateUiState(ShareImagesDismissedContinuation(this))
        updateUiState { copy(oneTimeEvent = BoardEffect.ShowShareMultipleImagesDialog(uris)) }
    }

    /** The images sheet's save-to-device option: a locked one opens the upsell, else the storage permission check. */
    fun onSaveToDeviceClick() {
        // Read before closing the sheet, since closing resets its state.
        val locked = uiState.value.shareMultipleImagesState.saveToDeviceState is VisibilityState.Locked
        updateUiState(ShareImagesDismissedContinuation(this))
        if (locked) {
            sendEvent(UpsellSource.SaveImage)
        } else {
            updateUiState { copy(oneTimeEvent = BoardEffect.LaunchExternalWritePermissionCheck) }
        }
    }

    /** Shares [item] through its share dialog, while the day's shares allow it. */
    suspend fun shareItem(item: FolderItem) {
        // Out of shares, the limit alert shows and nothing is prepared.
        if (!isActionAllowed(ActionSpec.ShareContent)) {
            updateUiState { copy(oneTimeEvent = BoardEffect.ShowAlert(AlertType.SHARES_LIMIT_REACHED, null)) }
            return
        }
        // When the repository returns no share data, no dialog opens.
        val shareData = calvoRiaRepository.prepareKeyShare(item) ?: return
        updateUiState { copy(oneTimeEvent = BoardEffect.ShowShareDialog(item.type, shareData)) }
    }

    /** Shares the link of this folder (of the board at its root). */
    fun onShareClick() {
        // Sharing needs an active board, and a folder without a shortcut shares nothing.
        if (!isActivated()) {
            showInactiveBoard("share")
            return
        }
        val shortcut = folder?.shortcut ?: return
        // The dialog receives the folder title and built link, serialized with Gson.
        val data = ShareIntentData(intentTitle = getFolderTitle(), text = shareUtils.buildUrl(shortcut))
        updateUiState { copy(oneTimeEvent = BoardEffect.ShowShareDialog(ContentType.FOLDER, Gson().toJson(data))) }
    }

    fun onCopyLinkClick() = onShareClick()

    fun onRefresh() {
        // Asks the repository to refresh, then rebuilds from what is loaded now.
        calvoRiaRepository.refresh()
        onFolderListenerUpdate()
    }

    fun onAddMembersClick() = onMembersClick()

    /** Deletes the selected items (after the delete confirmation). */
    fun deleteSelectedItems() = clipboardListener.onDeleteClick()

    /** Deletes this folder with its content and opens its parent. */
    fun deleteFolderWithContent() {
        // The parent id is read before deleting; with none, nothing is opened afterwards.
        val parentFolderId = folder?.parentFolderId
        deleteFolder()
        if (parentFolderId != null) openFolder(parentFolderId, null)
    }

    /** Deletes the board with its content and leaves it. */
    fun deleteBoardWithContent() {
        deleteBoard()
        goBack()
    }

    /** Deletes the board that still has members and leaves it. */
    fun deleteBoardWithMembers() = deleteBoardWithContent()

    /** Leaves a board shared with the user. */
    fun leaveBoard() {
        // Leaves the screen right away, without waiting for the leave to finish.
        viewModelScope.launch(block = LeaveBoardContinuation(this))
        goBack()
    }

    /** The share limit of the user's plan, and the plan's name. */
    val shareLimitCount: Int
        get() = user?.plan?.limits?.shareLimit ?: 0

    /**
     * The plan name of the first activation, or null when there are none.
     */
    val sharesPlanName: String?
        get() = user?.plan?.activations?.firstOrNull()?.plan

    /** Boards of the user that are active now. */
    val activeBoardsCount: Int
        get() = contentRepository.boards.values.count { it.activated }

    fun onSharesLimitUpgradeClick() {
        // Logs the upgrade choice, then opens the upsell.
        onShareLimitPopupAction(false)
        sendEvent(UpsellSource.DailyShareLimitReached)
    }

    /** Activate, from the inactive-board dialog. */
    fun onActivateFromDialog(state: CalvoRiaUiState) {
        // At the active-boards limit the upsell opens and the dialog is left as it is.
        if (state.boardActivationStatus.isActiveBoardsLimitReached) {
            sendEvent(UpsellSource.BoardScreen)
        } else {
            // The dialog closes, as its other choices close it.
            refreshContent()
            activateBoard()
        }
    }

    /** Activates the board, or sends the user to upsell when no activation is left. */
    fun activateBoard() {
        // Without a board uid nothing happens; the quota is checked inside the coroutine before
        // activating.
        val boardUid = board?.boardUid ?: return
        viewModelScope.launch {
            if (!isActionAllowed(ActionSpec.ActivateBoard)) {
                sendEvent(UpsellSource.BoardScreen)
                return@launch
            }
            contentRepository.activateBoard(boardUid)
            // Rebuilt after activation, so the banners, menus and grayed-out items follow the new
            // state.
            onFolderListenerUpdate()
        }
    }

    /** Saves the selected images in the gallery. */
    fun storeImages() {
        // Each image's link and the file name it is saved under (its title).
        val images = ArrayList(getSelectedItems().filter { it.type == ContentType.IMAGE }.mapNotNull { item ->
            item.image?.let { it to (item.title ?: item.id ?: "image") }
        })
        // The callback gets the same image list as the saving job.
        viewModelScope.launch { SaveImagesInGallery(images, this@CalvoRiaViewModel, SavedImagesCallback(images, this@CalvoRiaViewModel)).run() }
    }

    /** The storage permission was refused for good: the dialog's choice is done with. */
    fun onGoToSettings() = refreshContent()

    fun onVideoDownloadBottomSheetDismissed() {
        // Resets the sheet to none, recomputes the video download state and sets the count back to
        // 0.
        updateUiState { copy(shareVideoUploadState = ShareVideoUploadState(BottomSheetType.NONE, getVideoDownloadState(), 0)) }
    }

    fun onShareVideoUploadBottomSheetDismissed() = onVideoDownloadBottomSheetDismissed()

    /** The running video download, cancelled from its sheet. */
    var downloadJob: Job? = null

    /** Downloads the selected uploaded video to the gallery, with its progress in the sheet. */
    fun downloadFile() {
        // Needs one selected item with an id; its text holds the video's link.
        val item = getSelectedFolderItem() ?: return
        val url = item.text ?: return
        // A download that is still running is cancelled first, so only one runs.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch {
            // The download's states as the sheet shows them: progress, then the saved file shared,
            // or the failure snackbar; either end stops following the download.
            mediaRepository.downloadVideoFileToGalley(url, (item.title ?: item.id ?: "video") + ".mp4", "Movies", "video/mp4").collect { state ->
                val update: Any = when (state) {
                    is DownloadState.DownloadPending -> DownloadingStateContinuation(this@CalvoRiaViewModel, null)
                    is DownloadState.DownloadProgress -> DownloadProgressContinuation(this@CalvoRiaViewModel, state, null)
                    is DownloadState.DownloadStarted -> state.uri?.let { UriStateContinuation(this@CalvoRiaViewModel, it, null) }
                        ?: DownloadFailureStateCoroutine(this@CalvoRiaViewModel, null)
                    is DownloadState.DownloadFailed -> DownloadFailureStateCoroutine(this@CalvoRiaViewModel, null)
                }
                // Each state's continuation is applied as a reducer.
                @Suppress("UNCHECKED_CAST")
                updateUiState(update as suspend CalvoRiaUiState.() -> CalvoRiaUiState)
                // A started or failed download is final, so the job cancels itself and stops
                // collecting.
                if (state is DownloadState.DownloadStarted || state is DownloadState.DownloadFailed) downloadJob?.cancel()
            }
        }
    }

    fun cancelDownload() {
        // Cancels the download and resets the sheet, as closing it does.
        downloadJob?.cancel()
        onVideoDownloadBottomSheetDismissed()
    }

    /** Uploads images picked for this folder. */
    suspend fun filesSelectedUpload(files: List<String>, type: ContentType) {
        // Uploads the files with no title, link or target item.
        uploadFiles(files, type = type)
    }

    /** Replaces or updates [item] with the file at [fileUri]. */
    suspend fun folderUpdateMenuAction(fileUri: String, item: FolderItem, replace: Boolean) {
        // Runs the update job in the caller's coroutine, so the caller waits for it.
        FolderItemUpdateJob(fileUri, item, replace, this).invoke()
    }

    /** The static forms that the Java reducers and saved-state continuations call. */
    companion object {
        /**
         * Each static only forwards to the instance method with the same meaning.
         */
        @JvmStatic
        fun hasUnfilledParameters(viewModel: CalvoRiaViewModel): Boolean = viewModel.hasMissingPersonalLinks()

        @JvmStatic
        suspend fun getBannerState(viewModel: CalvoRiaViewModel): BannerState = viewModel.getBannerState()

        @JvmStatic
        suspend fun getBoardActivationStatus(viewModel: CalvoRiaViewModel): BoardActivationStatus =
            viewModel.getBoardActivationStatus()

        @JvmStatic
        suspend fun getSharesCountLeft(viewModel: CalvoRiaViewModel): Int = viewModel.getSharesCountLeft()

        @JvmStatic
        suspend fun isActionPremium(viewModel: CalvoRiaViewModel, action: ActionSpec): Boolean =
            viewModel.isPremiumAction(action)
    }
}
