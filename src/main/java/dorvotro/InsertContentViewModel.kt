package dorvotro

import analytics2.PrefsWrapper
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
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
import app.video.CacheKeys
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.boards.main.model.BoardInfoUiModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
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
    val garveTix: GarveTix,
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
        // A transfer starts in the folder its items come from.
        if (behaviour is DorvoTroBehaviour.Transfer) viewModelScope.launch { openDirectoryOnLoad() }
    }

    private fun loadBoards() {
        val list = contentRepository.getBoardList().map { BoardEntry(mapper.map(it)) }
        boards.value = list
        isEmpty.value = list.isEmpty()
        boardsEvents.tryEmit(list)
        uiState.value = InsertContentState.BoardsLoadSuccess
    }

    /**
     * The create dialog's result: for a board (CREATE_BOARD_KEY), the board is made with the name
     * and emoji typed in it, and the list is loaded again once the board list holds it.
     */
    fun showCreateBoard(result: Bundle) {
        viewModelScope.launch {
            if (result.getBoolean("CREATE_BOARD_KEY")) {
                val boardId = CacheKeys.randomString(28)
                garveTix.updateWithDefaults(currentUserId, result.getString("NAME_BUNDLE_KEY").orEmpty(), result.getString("EMOJI_BUNDLE_KEY").orEmpty(), boardId)
                // The server names the board by the board key of the id it is sent (as NewBoardViewModel).
                val uid = "$currentUserId-${CacheKeys.buildKey(boardId)}"
                withTimeoutOrNull(10_000) { contentRepository.getBoardsState().asFlow().first { contentRepository.getBoardList().any { it.boardUid == uid } } }
            }
            contentRepository.refreshBoards()
            loadBoards()
        }
    }

    /** Opens the board picked in the boards list, by its uid (BoardInfoUiModel.uid). */
    fun openBoard(boardUid: String) {
        onBoardClick(boardUid)
    }

    /** The board being opened, which a folder opened right after it waits for. */
    private var boardLoad: Job? = null

    fun onBoardClick(boardUid: String) {
        val data: BoardData2 = contentRepository.getBoardList().firstOrNull { it.boardUid == boardUid } ?: return
        uiState.value = InsertContentState.Loading
        boardLoad = viewModelScope.launch {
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
        if (board == null && boardLoad?.isActive != true) return
        uiState.value = InsertContentState.Loading
        viewModelScope.launch {
            boardLoad?.join()
            if (board == null) return@launch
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
        // A transfer's count is that of the items it carries, so the sheet's confirm is enabled.
        val carried = when (val behaviour = dorvoTroBehaviour) {
            is DorvoTroBehaviour.Transfer -> behaviour.items.size
            is DorvoTroBehaviour.CopyKeys -> behaviour.items.size
            else -> null
        }
        uiState.value = InsertContentState.ContentWithCount(carried ?: selectedItems.value.size, selectableItems)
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
            uiState.value = InsertContentState.ContentWithCount(shownCount(), selectableItems)
        }
    }

    /** Takes the item out of the selection. */
    fun deleteItem(item: FolderItemState) {
        item.state = SelectionState.NORMAL
        selectedItems.value = selectedItems.value - item.folderItem.id.orEmpty()
        uiState.value = InsertContentState.ContentWithCount(shownCount(), selectableItems)
    }

    /** The count the sheet shows: a transfer's carried items, else the selection. */
    private fun shownCount(): Int = when (val behaviour = dorvoTroBehaviour) {
        is DorvoTroBehaviour.Transfer -> behaviour.items.size
        is DorvoTroBehaviour.CopyKeys -> behaviour.items.size
        else -> selectedItems.value.size
    }

    /**
     * Hands the selected items of the opened folder to the page that opened the sheet
     * ([DorvoTroBehaviour.InsertContent]), each with the board and folder it comes from, and
     * closes the sheet. Folders and types a page can't hold are left out.
     */
    fun insertSelected() {
        (dorvoTroBehaviour as? DorvoTroBehaviour.Transfer)?.let { transferTo(it); return }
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

    /**
     * Moves (MOVE_KEY) or copies (COPY_KEY) a transfer's items into the opened folder. Items move
     * only inside the board they come from; a copy goes to any board. A shared folder's item
     * (VIEW_ONLY_KEY_WITH_SHORTCUT, "copy to my boards") is copied through its share shortcut.
     */
    private fun transferTo(transfer: DorvoTroBehaviour.Transfer) {
        if (transfer.action == DorvoTroBehaviour.FolderAction.VIEW_ONLY_KEY_WITH_SHORTCUT) {
            uiState.value = InsertContentState.Loading
            viewModelScope.launch { copyKeyWithShortcut(this@InsertContentViewModel, transfer.items, transfer.shortcut, false) }
            return
        }
        val current = board ?: return
        val folderId = folder?.id ?: return
        val ids = ArrayList(transfer.items.mapNotNull { it.id })
        val owner = transfer.sourceId ?: return
        val source = "$owner-${transfer.targetId}"
        uiState.value = InsertContentState.Loading
        viewModelScope.launch {
            when (transfer.action) {
                DorvoTroBehaviour.FolderAction.MOVE_KEY -> {
                    if (source != current.boardUid || transfer.folderId == folderId) {
                        uiState.value = InsertContentState.DismissDialog
                        return@launch
                    }
                    garveTix.uploadBoardMedia(current.ownerId, current.boardId, folderId, ids, transfer.folderId)
                    uiState.value = InsertContentState.DestinationPickerContentMoveSuccess
                }
                DorvoTroBehaviour.FolderAction.COPY_KEY -> {
                    garveTix.deleteBoard(
                        current.ownerId, current.boardId, folderId, ids, owner,
                        transfer.targetId, transfer.folderId, CacheKeys.randomString(28), false
                    )
                    uiState.value = InsertContentState.DestinationPickerContentCopySuccess
                }
                else -> uiState.value = InsertContentState.DismissDialog
            }
        }
    }

    /**
     * Moves the items [ids] of the board [boardUid] ("owner-board") from the folder [fromFolderId]
     * into the opened folder (ClickDispatcher, MOVE_PAGE).
     */
    suspend fun moveFolderWithImages(boardUid: String, ids: List<String>, fromFolderId: String?, items: Set<FolderItem>) {
        val current = board?.takeIf { it.boardUid == boardUid } ?: return
        val folderId = folder?.id ?: return
        garveTix.uploadBoardMedia(current.ownerId, current.boardId, folderId, ArrayList(ids), fromFolderId)
    }

    /**
     * Copies [items] of the board [boardId] of [owner], folder [fromFolderId], into the opened
     * folder, each under the id [buildContentId] gives it with [key]; [copyOnlyOnePage] copies the
     * first item only.
     */
    suspend fun copyPageWithImages(
        copyOnlyOnePage: Boolean, items: Set<FolderItem>, owner: String?, boardId: String?, fromFolderId: String?, key: String,
    ) {
        val current = board ?: return
        val folderId = folder?.id ?: return
        val ids = items.mapNotNull { it.id }.let { if (copyOnlyOnePage) it.take(1) else it }
        garveTix.deleteBoard(current.ownerId, current.boardId, folderId, ids, owner, boardId, fromFolderId, key, false)
    }

    /**
     * A folder copied into the opened folder (as [newId], under [parentFolderId]) keeps its items:
     * the source folder [sourceId]'s items are copied into the new folder with [key].
     */
    fun copyFolderTree(sourceId: String?, newId: String, parentFolderId: String?, key: String) {
        val behaviour = dorvoTroBehaviour as? DorvoTroBehaviour.CopyKeys ?: return
        val current = board ?: return
        if (sourceId == null || parentFolderId == null) return
        // Not the picker's scope: the picker closes on "copied" before the source folder is read.
        MainScope().launch {
            val source = contentRepository.loadFolder(behaviour.owner ?: return@launch, behaviour.key, sourceId) ?: return@launch
            val ids = source.content.mapNotNull { it.id }
            if (ids.isNotEmpty()) {
                garveTix.deleteBoard(current.ownerId, current.boardId, newId, ids, behaviour.owner, behaviour.key, sourceId, key, false)
            }
        }
    }

    /**
     * The view actions of a shared item ([viewOnlyPage] or quick configure): its [items] are
     * copied through the share [shortcut] into the opened folder, then the sheet confirms.
     */
    suspend fun viewPageByFolderIdOrShortcut(items: Set<FolderItem>, shortcut: String?, viewOnlyPage: Boolean) {
        val current = board
        val folderId = folder?.id
        if (current == null || folderId == null || shortcut == null) {
            uiState.value = InsertContentState.Error
            return
        }
        val ids = items.mapNotNull { it.id }.let { if (viewOnlyPage) it.take(1) else it }
        garveTix.createBoard(current.ownerId, current.boardId, folderId, ids, shortcut, CacheKeys.randomString(28))
        uiState.value = InsertContentState.DestinationPickerAddSuccess
    }

    /** Confirms a CopyKeys action (moved or copied) with its message, and closes the sheet. */
    fun showToastAndDismiss() {
        val action = (dorvoTroBehaviour as? DorvoTroBehaviour.CopyKeys)?.action
        uiState.value = if (action == DorvoTroBehaviour.FolderAction.MOVE_PAGE || action == DorvoTroBehaviour.FolderAction.MOVE_KEY) {
            InsertContentState.DestinationPickerContentMoveSuccess
        } else {
            InsertContentState.DestinationPickerContentCopySuccess
        }
    }

    companion object {
        /** The id a copy of the item [id] gets under [key], as the server derives it. */
        fun buildContentId(id: String, key: String): String = CacheKeys.buildIdKey(id, key)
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

    /**
     * Goes up one folder (from a folder opened at the board's root, to the root, which the history
     * names only when it was opened by its id), or from a board's root back to the boards list.
     */
    fun navigateUp() {
        val root = board?.rootFolderId
        if (folderHistory.size > 2 || (folderHistory.size == 2 && root != null && folder?.id != root)) {
            folderHistory.removeAt(folderHistory.lastIndex)
            uiState.value = InsertContentState.Loading
            viewModelScope.launch { showFolder(if (folderHistory.size > 1) folderHistory.last() else root!!) }
        } else if (board != null) {
            board = null
            folder = null
            folderHistory.clear()
            selectableItems.clear()
            uiState.value = InsertContentState.ShowBoardsList
        }
    }
}
