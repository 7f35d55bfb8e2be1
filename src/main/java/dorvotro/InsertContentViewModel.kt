package dorvotro

import analytics2.PrefsWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boardinfo2.BoardInfoUiModelMapper
import app.boards.BoardData2
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import app.content.repository.ContentRepository
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.media.MediaRepository
import app.media.bundle.NumberFormatter
import app.menu.BoardItemKind
import app.remoteconfig.ConfigRepository
import app.video.BoardUrlBuilder
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import prefs.PrefsRepository

/**
 * State of the content and destination picker (InsertContentFragment): the user's boards, then
 * the folders of the opened board, and the items selected in them. folderHistory holds the opened
 * board's uid followed by the ids of the folders opened in it.
 */
class InsertContentViewModel(
    private val contentRepository: ContentRepository,
    val userRepository: UserRepository,
    val mediaRepository: MediaRepository,
    private val firebaseAuth: FirebaseAuth,
    val shareUtils: BoardUrlBuilder,
    private val garveTix: GarveTix,
    private val textStore: FirebaseStorage,
    val prefsRepository: PrefsRepository,
    val prefs: PrefsWrapper,
    private val configRepository: ConfigRepository,
) : ViewModel() {

    /** One row of the boards list. */
    data class BoardEntry(val board: BoardInfoUiModel)

    val uiState: MutableLiveData<InsertContentState> = MutableLiveData()
    val uiStateView: LiveData<InsertContentState> = uiState

    var dorvoTroBehaviour: DorvoTroBehaviour? = null
    var enabledContent: List<ContentType> = emptyList()
    var disabledContent: List<ContentType> = emptyList()

    var board: Board? = null
    var folder: Folder? = null
    val folderHistory: ArrayList<String> = arrayListOf()
    /** A history saved earlier, reopened once the boards have loaded. */
    var folderIdHistory: List<String>? = null
    var shouldForceOpen = false

    val selectableItems: ArrayList<FolderItemState> = arrayListOf()
    /** Ids of the selected items. */
    val selectedItems: MutableState<List<String>> = mutableStateOf(emptyList())

    val boards: MutableState<List<BoardEntry>> = mutableStateOf(emptyList())
    val isEmpty: MutableState<Boolean> = mutableStateOf(true)
    private val boardsEvents = MutableSharedFlow<List<BoardEntry>>(extraBufferCapacity = 1)
    val boardsFlow: SharedFlow<List<BoardEntry>> = boardsEvents
    val showLimitPopup: MutableState<Boolean> = mutableStateOf(false)

    private val mapper = BoardInfoUiModelMapper(NumberFormatter())

    val currentUserId: String?
        get() = firebaseAuth.currentUser?.uid

    fun init(enabledContent: List<ContentType>, disabledContent: List<ContentType>, behaviour: DorvoTroBehaviour) {
        this.enabledContent = enabledContent
        this.disabledContent = disabledContent
        dorvoTroBehaviour = behaviour
        loadBoards()
    }

    private fun loadBoards() {
        val list = contentRepository.getBoardList().map { BoardEntry(mapper.map(it)) }
        boards.value = list
        isEmpty.value = list.isEmpty()
        boardsEvents.tryEmit(list)
        uiState.value = InsertContentState.BoardsLoadSuccess
    }

    /** Called once a board was created from the picker: the list is loaded again with it. */
    fun showCreateBoard() {
        viewModelScope.launch {
            contentRepository.refreshBoards()
            loadBoards()
        }
    }

    /** Opens the board picked in the boards list, by its uid (BoardInfoUiModel.uid). */
    fun openBoard(boardUid: String) {
        onBoardClick(boardUid)
    }

    fun onBoardClick(boardUid: String) {
        val data: BoardData2 = contentRepository.getBoardList().firstOrNull { it.boardUid == boardUid } ?: return
        uiState.value = InsertContentState.Loading
        viewModelScope.launch {
            contentRepository.loadBoard(data, false)
            val opened = contentRepository.getBoards()[boardUid] ?: run {
                uiState.value = InsertContentState.Error
                return@launch
            }
            board = opened
            folderHistory.clear()
            folderHistory.add(boardUid)
            showFolder(opened.rootFolderId)
        }
    }

    /** Opens a folder of the current board; position is the list position to come back to. */
    fun openFolder(position: Int?, folderId: String) {
        if (board == null) return
        uiState.value = InsertContentState.Loading
        viewModelScope.launch {
            folderHistory.add(folderId)
            showFolder(folderId)
        }
    }

    private suspend fun showFolder(folderId: String) {
        val current = board ?: return
        val loaded = contentRepository.loadFolder(current.ownerId, current.boardId, folderId)
        if (loaded == null) {
            uiState.value = InsertContentState.Error
            return
        }
        folder = loaded
        selectableItems.clear()
        loaded.content.forEach { item ->
            val selected = selectedItems.value.contains(item.id)
            selectableItems.add(
                FolderItemState(item, if (selected) SelectionState.SELECTED else SelectionState.NORMAL, current.receivedContent)
            )
        }
        uiState.value = InsertContentState.ContentWithCount(selectedItems.value.size, selectableItems)
    }

    /** A folder opens; any other item is selected, or unselected when it already was. */
    fun openFolderOrBoard(item: FolderItemState, position: Int?) {
        val id = item.folderItem.id ?: return
        if (item.folderItem.type == ContentType.FOLDER) {
            openFolder(position, id)
            return
        }
        if (item.state == SelectionState.SELECTED) {
            deleteItem(item)
        } else {
            item.state = SelectionState.SELECTED
            selectedItems.value = selectedItems.value + id
            uiState.value = InsertContentState.ContentWithCount(selectedItems.value.size, selectableItems)
        }
    }

    /** Takes the item out of the selection. */
    fun deleteItem(item: FolderItemState) {
        item.state = SelectionState.NORMAL
        selectedItems.value = selectedItems.value - item.folderItem.id.orEmpty()
        uiState.value = InsertContentState.ContentWithCount(selectedItems.value.size, selectableItems)
    }

    /**
     * Hands the selected items of the opened folder to the page that opened the sheet
     * ([DorvoTroBehaviour.InsertContent]), each with the board and folder it comes from, and
     * closes the sheet. Folders and types a page can't hold are left out.
     */
    fun insertSelected() {
        val behaviour = dorvoTroBehaviour as? DorvoTroBehaviour.InsertContent ?: return
        val current = board ?: return
        val folderId = folder?.id ?: return
        val bundles = selectableItems.filter { it.state == SelectionState.SELECTED }.map { it.folderItem }.mapNotNull { item ->
            val kind = when (item.type) {
                ContentType.PDF -> BoardItemKind.PDF
                ContentType.IMAGE -> BoardItemKind.IMAGE
                ContentType.LINK -> BoardItemKind.BUTTON
                ContentType.VIDEO -> BoardItemKind.VIDEO
                ContentType.TEXT -> BoardItemKind.TEXT
                ContentType.FORM -> BoardItemKind.FORM
                ContentType.PROFILE -> BoardItemKind.PROFILE
                else -> null
            }
            val id = item.id
            if (kind == null || id == null) null else InsertContentItemBundle(
                kind, item.title, item.text, item.image, item.imageHeight, item.imageWidth,
                item.type, id, current.boardId, folderId, current.ownerId, item.form, item.profile
            )
        }
        behaviour.onContentSelected(bundles)
        uiState.value = InsertContentState.DismissDialog
    }

    /** Closes the insert-content sheet. */
    fun dismissDialog() {
        uiState.value = InsertContentState.DismissDialog
    }

    /** The sheet's close button (OwnerCloseClickListener): closes the sheet. */
    fun onCloseClick() = dismissDialog()

    fun isAtRoot(): Boolean = board == null

    fun isBusy(): Boolean = uiState.value == InsertContentState.Loading

    /** True when the user's plan has no room for another active board of their own. */
    fun isBoardLimitReached(): Boolean {
        val limit = userRepository.getUser()?.plan?.limits?.boardLimit ?: return false
        val ownActive = contentRepository.getBoardList().count { it.activated && it.boardOwnerId == currentUserId }
        return ownActive >= limit
    }

    fun onBackPressed() {
        navigateUp()
    }

    /** Goes up one folder, or from a board's root back to the boards list. */
    fun navigateUp() {
        if (folderHistory.size > 2) {
            folderHistory.removeAt(folderHistory.lastIndex)
            uiState.value = InsertContentState.Loading
            viewModelScope.launch { showFolder(folderHistory.last()) }
        } else if (board != null) {
            board = null
            folder = null
            folderHistory.clear()
            selectableItems.clear()
            uiState.value = InsertContentState.ShowBoardsList
        }
    }
}
