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
import kotlinx.coroutines.launch

/** The screen a share link opens: a shared folder or page, browsed by shortcut, with its board's join/copy data. */
class ShareFolderNativeViewModel(
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val userRepository: UserRepository,
    private val garveTix: GarveTix,
    @JvmField val clipInfoProvider: ClipInfoProvider,
    private val firebaseAuth: FirebaseAuth,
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
    val fontScale = mutableStateOf(1f)
    var board: BoardData? = null
    var canJoinBoard = false
    var canCopy = false
    private var ownerId: String? = null
    private var sharerShortcut = ""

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
                canJoinBoard = response?.canJoinBoardWithKey != null
                canCopy = response?.copyBoardAllowed ?: isAllowedCopy
                ownerId = response?.ownerId
            }
            loadFolder(folderShortcut, true, isPage)
        }
    }

    /** Loads the folder [key] in place of the shown one, cancelling a load in progress. */
    fun loadFolder(key: String, isShared: Boolean = true, isPageKey: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { ShowFolderOrPageAction(this@ShareFolderNativeViewModel, key, isShared, isPageKey)() }
    }

    fun showFolderOrPage(shortcut: String, isShared: Boolean = true) = loadFolder(shortcut, isShared)

    fun retry() {
        loadFolder(currentFolder?.shortcut ?: sharerShortcut)
    }

    suspend fun getTheme(themeId: String) {
        themeMap.value = webPagesRepository.getTemplateTheme(themeId)
    }

    fun hasSubscription(): Boolean = userRepository.getUser()?.isSubscribed() == true

    fun buildFolderToDisplay(): FolderToDisplay = FolderToDisplay(
        currentFolder?.folderEmoji.orEmpty(),
        currentFolder?.folderTitle.orEmpty(),
        selectedFolders.map { it.copy() },
    )

    /** The link the screen was opened with, or the shown folder's own shortcut. */
    fun getFullShortcut(): String = currentFolder?.shortcut ?: sharerShortcut

    companion object {
        /** loadFolder from Java with its defaults (the callers pass the mask 6: isShared and isPageKey left out). */
        @JvmStatic
        fun loadFolder(viewModel: ShareFolderNativeViewModel, key: String, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            viewModel.loadFolder(key)
    }
}
