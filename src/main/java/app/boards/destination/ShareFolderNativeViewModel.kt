package app.boards.destination

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.adapter.FolderItemState
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.media.MediaRepository
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.loadfolders.BoardData
import co.selnenia.blisskeyboard.data.models.loadfolders.LoadFoldersResponse
import co.selnenia.blisskeyboard.data.repository.user.model.isSubscribed
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import analytics2.AnalyticsHelper
import app.analytics2.DestinationPickerViewEvent
import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.repository.user.model.copyActionBlocked
import kotlinx.coroutines.launch

/** The screen a share link opens: a shared folder or page, browsed by shortcut, with its board's join/copy data. */
class ShareFolderNativeViewModel(
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val garveTix: GarveTix,
    @JvmField val clipInfoProvider: ClipInfoProvider,
    @JvmField val firebaseAuth: FirebaseAuth,
    @JvmField val webPagesRepository: WebPagesRepository,
) : ViewModel() {
    @JvmField val uiState = mutableStateOf(ShareFolderNativeUiState())
    @JvmField var loadJob: Job? = null
    @JvmField var currentFolder: Folder? = null
    @JvmField var selectedFolders: List<FolderItemState> = emptyList()
    @JvmField var isPage = false
    /** Thumbnails of the shown PDF items by item id, for the page preview. */
    @JvmField val themeColors = mutableStateOf<Map<String, String?>>(emptyMap())
    @JvmField val themeMap = mutableStateOf<HashMap<String, Any?>?>(null)
    @JvmField val fontScale = mutableStateOf(1f)
    var board: BoardData? = null
    var canJoinBoard = false
    var canCopy = false
    var ownerId: String? = null
    /** The key that joins the link's board, when the link allows joining. */
    var joinKey: String? = null
    /** The folders shown so far, by id (or shortcut). */
    val folderCache = LinkedHashMap<String, Folder>()
    /** How far the sheet has moved up over the bottom safe area (0: not at all); fades the header's buttons. */
    val bottomSafeArea = mutableStateOf(0f)
    /** The page JSON the web preview shows, for a page link. */
    val webPreviewHtml = mutableStateOf("")
    val environment = PagesPreviewEnvironment(webPagesRepository)
    private var sharerShortcut = ""
    /** The last folder load asked for, which retry asks for again. */
    private var lastLoad: () -> Unit = {}

    /** The screen is seen by a signed-in user, who may select items and add them to a board. */
    val isPrivate: Boolean get() = firebaseAuth.currentUser != null

    /** Opens the link: the board behind it (join/copy data), then its folder or page. */
    fun loadBoard(userShortcut: String, folderShortcut: String, isAllowedCopy: Boolean, isPage: Boolean) {
        this.isPage = isPage
        sharerShortcut = userShortcut.ifEmpty { folderShortcut }
        canCopy = isAllowedCopy
        currentFolder = null
        viewModelScope.launch {
            val data = garveTix.callServerFunction(
                "loadFoldersWithShortcuts",
                mapOf(
                    "client" to "android-3.0.0",
                    "sharerShortcut" to sharerShortcut,
                    "folderShortcuts" to listOf(mapOf("shortcut" to folderShortcut)),
                ),
            )
            if (data != null) {
                val gson = Gson()
                val response = runCatching { gson.fromJson(gson.toJsonTree(data), LoadFoldersResponse::class.java) }.getOrNull()
                board = response?.board
                joinKey = response?.canJoinBoardWithKey
                canJoinBoard = joinKey != null
                canCopy = response?.copyBoardAllowed ?: isAllowedCopy
                ownerId = response?.ownerId
            }
            loadFolder(folderShortcut, true, isPage)
        }
    }

    /** Loads the folder [key] in place of the shown one, cancelling a load in progress. */
    fun loadFolder(key: String, isShared: Boolean = true, isPageKey: Boolean = false) {
        lastLoad = { loadFolder(key, isShared, isPageKey) }
        loadJob?.cancel()
        uiState.value = uiState.value.copy(isError = false)
        loadJob = viewModelScope.launch {
            ShowFolderOrPageAction(this@ShareFolderNativeViewModel, key, isShared, isPageKey)()
            if (!isActive) return@launch
            if (uiState.value.loading) {
                // The folder failed to load: the screen offers a retry.
                uiState.value = uiState.value.copy(loading = false, isError = true)
                return@launch
            }
            currentFolder?.let { folderCache[it.id ?: key] = it }
            updateWebPreview()
        }
    }

    fun showFolderOrPage(shortcut: String, isShared: Boolean = true) = loadFolder(shortcut, isShared)

    fun retry() {
        lastLoad()
    }

    suspend fun getTheme(themeId: String) {
        themeMap.value = webPagesRepository.getTemplateTheme(themeId)
        updateWebPreview()
    }

    fun hasSubscription(): Boolean = userRepository.getUser()?.isSubscribed() == true

    fun buildFolderToDisplay(): FolderToDisplay = FolderToDisplay(
        currentFolder?.folderEmoji.orEmpty(),
        currentFolder?.folderTitle.orEmpty(),
        selectedFolders.map { it.copy() },
    )

    /** Builds the shown page's JSON for the web preview (pages only). */
    private fun updateWebPreview() {
        if (uiState.value.folderType != FolderType2.SHARED_FOLDER) {
            webPreviewHtml.value = PageJsonAction(this, 0).invoke() as String
        }
    }

    /** Enters selection: folders are grayed out without a subscription, other items become selectable. */
    private fun enterSelection() {
        selectedFolders.forEach {
            it.state = if (it.folderItem.type == ContentType.FOLDER && !hasSubscription()) SelectionState.GRAYED_OUT
            else SelectionState.SELECTION_ACTIVE
        }
        uiState.value = uiState.value.copy(selectionState = PanelVisibility.ACTIVE, folderToDisplay = buildFolderToDisplay())
    }

    /** A long press starts selecting, with the pressed item selected. */
    fun onItemLongClick(item: FolderItem) {
        if (uiState.value.selectionState != PanelVisibility.SHOWN) return
        enterSelection()
        selectedFolders.firstOrNull { it.folderItem == item && it.state == SelectionState.SELECTION_ACTIVE }?.state = SelectionState.SELECTED
        uiState.value = uiState.value.copy(folderToDisplay = buildFolderToDisplay())
    }

    /** Selects every item that may be picked, starting selection if needed. */
    fun onSelectAllClick() {
        when (uiState.value.selectionState) {
            PanelVisibility.HIDDEN -> return
            PanelVisibility.SHOWN -> enterSelection()
            PanelVisibility.ACTIVE -> Unit
        }
        selectedFolders.forEach { if (it.state == SelectionState.SELECTION_ACTIVE) it.state = SelectionState.SELECTED }
        uiState.value = uiState.value.copy(folderToDisplay = buildFolderToDisplay())
    }

    /** Leaves selection; every item is shown plainly again. */
    fun onClearSelectionClick() {
        if (uiState.value.selectionState != PanelVisibility.ACTIVE) return
        selectedFolders.forEach { it.state = SelectionState.NORMAL }
        uiState.value = uiState.value.copy(
            selectionState = PanelVisibility.SHOWN,
            folderToDisplay = buildFolderToDisplay(),
            isCopyActionBlocked = userRepository.getUser()?.copyActionBlocked() == true,
        )
    }

    /**
     * The add-to-board tap: logs the destination picker's view and tells whether the picker may open
     * (false when the user's plan blocks copying, which the upsell answers).
     */
    fun onAddSelected(state: ShareFolderNativeUiState, onlyPagesSelected: Boolean): Boolean {
        if (state.isCopyActionBlocked) return false
        val selected = state.folderToDisplay.items.filter { it.state == SelectionState.SELECTED }
        val title = when {
            selected.size > 1 -> "selection"
            selected.size == 1 -> selected.first().folderItem.type.typeName
            isPage || onlyPagesSelected -> ContentType.PAGE.typeName
            else -> ContentType.FOLDER.typeName
        }
        AnalyticsHelper.logAnalyticsEvent(DestinationPickerViewEvent("copy", if (isPage) "web_page" else "web_folder", title), false)
        return true
    }

    /** The link the screen was opened with, or the shown folder's own shortcut. */
    fun getFullShortcut(): String = currentFolder?.shortcut ?: sharerShortcut

    companion object {
        /** loadFolder from Java with its defaults (the callers pass the mask 6: isShared and isPageKey left out). */
        @JvmStatic
        fun loadFolder(viewModel: ShareFolderNativeViewModel, key: String, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            viewModel.loadFolder(key)
    }
}

/** Where the screen's page preview is loaded from. */
class PagesPreviewEnvironment(private val webPagesRepository: WebPagesRepository) {
    val pagesWebPreviewUrl: String get() = webPagesRepository.getPagesWebPreviewUrl()
}
