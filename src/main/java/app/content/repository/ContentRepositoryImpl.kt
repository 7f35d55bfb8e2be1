package app.content.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.boards.BoardData2
import app.boards.BoardsState
import app.boards.sync.PersonalBoardsProvider
import app.boards.sync.SharedBoardsProvider
import app.data.user.UserRepository
import app.garvetix.GarveTix
import app.messages3.MessagesRepository
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.BoardCacheData
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.FormIntegrationStatus
import co.selnenia.blisskeyboard.data.models.content.VoiceKeyInfo
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import prefs.PrefsRepository

/**
 * Boards of the signed-in user (own boards and boards shared with the user) and their folders,
 * read from Firestore: users/{owner}/content/{board} is a board, and its folders/{folder}
 * documents hold the folders in their stored form (NIFolder).
 */
class ContentRepositoryImpl(
    @JvmField val userRepository: UserRepository,
    @JvmField val prefsRepository: PrefsRepository,
    @JvmField val messagesRepository: MessagesRepository,
) : ContentRepository, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    @Suppress("UNCHECKED_CAST")
    private val firestore: FirebaseFirestore by lazy(FirestoreProvider() as () -> FirebaseFirestore)

    private val firebaseFunctions: FirebaseFunctions by lazy { FirebaseFunctions.getInstance() }

    @Suppress("UNCHECKED_CAST")
    private val firebaseAuth: FirebaseAuth by lazy(AuthProvider() as () -> FirebaseAuth)

    /** The boards in the order the listeners give them. */
    @JvmField
    val boardList: ArrayList<BoardData2> = ArrayList()

    /** Loaded boards by boardUid ("owner-board"). */
    @JvmField
    val boardsById: ConcurrentHashMap<String, Board> = ConcurrentHashMap()

    /** No value until the first list arrives: home and the keyboard read Idle as "the app needs an update". */
    @JvmField
    val boardsState: MutableLiveData<BoardsState> = MutableLiveData()

    /** True once the first board list has arrived. */
    @JvmField
    var initialized: Boolean = false

    /** The board list listeners of the signed-in user; null while nobody is signed in. */
    @JvmField
    var listeners: BoardListeners? = null

    /** Board uids ("owner-board") in the user's order, from the last saved order on the device. */
    @JvmField
    var boardsOrder: List<String> = prefsRepository.getUserBoardsOrder().orEmpty().map { "${it.boardOwnerId}-${it.boardId}" }

    private var activeBoard: Board? = null
    private var currentFolderId: String? = null
    private var voiceKeyInfo: VoiceKeyInfo? = null

    init {
        subscribe()
    }

    /** Follows the board list of the signed-in user's own and shared boards. */
    class BoardListeners(userId: String, email: String?) {
        private val personal = PersonalBoardsProvider(userId)
        private val shared = email?.let { SharedBoardsProvider(userId, it) }

        private val listed: Flow<List<BoardData2>> =
            if (shared == null) {
                personal.boardsFlow.filterNotNull().map { it.items }
            } else {
                combine(
                    personal.boardsFlow.filterNotNull(),
                    shared.boardsFlow.onStart { emit(null) },
                ) { own, sharedBoards -> own.items + sharedBoards?.items.orEmpty() }
            }

        /** The boards active on the user's keyboard ("owner-board"): activeBoards of the user document. */
        private val activeBoards: Flow<List<String>> = callbackFlow {
            val registration = FirebaseFirestore.getInstance().collection("users").document(userId)
                .addSnapshotListener { snapshot, _ -> trySend((snapshot?.get("activeBoards") as? List<*>).orEmpty().map { it.toString() }) }
            awaitClose { registration.remove() }
        }

        val boardsFlow: Flow<List<BoardData2>> =
            combine(listed, activeBoards) { boards, active -> boards.map { it.copy(activated = it.boardUid in active) } }
    }

    private fun subscribe() {
        val user = firebaseAuth.currentUser ?: return
        listeners = BoardListeners(user.uid, user.email)
        // The user's read/unread state of board messages, which the messages' read flags come from.
        messagesRepository.stopUnreadListener()
        messagesRepository.startUnreadListener()
        launch(Dispatchers.Main) { SubscribeBoardsLambda(this@ContentRepositoryImpl)(this) }
        launch { UpdatesBoardsLambda(this@ContentRepositoryImpl)(this) }
    }

    fun userContentDocument(ownerId: String, boardId: String): DocumentReference =
        firestore.collection("users").document(ownerId).collection("content").document(boardId)

    /** Tells observers of the board list that it changed, before its boards are loaded. */
    fun emitBoards() {
        boardsState.postValue(BoardsState.Refreshing(boardList))
    }

    /** Loads the folders that items of the given folder open and that the board doesn't hold yet. */
    fun loadNestedFoldersIfNeeded(board: Board, content: List<FolderItem>, folderId: String?): Job = launch {
        content
            .filter { (it.type == ContentType.FOLDER || it.type == ContentType.PAGE) && it.id != null }
            .filter { !board.foldersMap.containsKey(it.id) }
            .forEach { item ->
                val rawFolder = getRawFolder(board.ownerId, board.boardId, item.id!!) ?: return@forEach
                board.addFolder(prefsRepository, rawFolder, folderId)
            }
    }

    /** Makes the Board of a listed board with its root folder and keeps it under its boardUid. */
    suspend fun createAndStoreBoard(boardData: BoardData2, rootFolder: NIFolder): Board {
        val board = Board(
            boardId = boardData.boardId,
            ownerId = boardData.boardOwnerId,
            activated = boardData.activated,
            type = boardData.type,
            shortcut = boardData.shortcut,
            undoHead = boardData.undoHead,
            redoHead = boardData.redoHead,
            sharedMemberInfo = boardData.shareInfo,
            receivedContent = boardData.receivedContent,
            boardOptions = boardData.boardOptions,
        )
        withContext(Dispatchers.Default) { board.processNewBoard(prefsRepository, rootFolder) }
        boardsById[board.boardUid] = board
        return board
    }

    override fun getBoardList(): ArrayList<BoardData2> = boardList

    override fun getBoards(): ConcurrentHashMap<String, Board> = boardsById

    /** Answers the form integration and PayPal calls; the app component sets it (GarveTix). */
    @JvmField
    var garveTix: GarveTix? = null

    override suspend fun getFormIntegrationStatus(boardId: String, pageShortcut: String?, formId: String?): FormIntegrationStatus =
        garveTix?.getFormIntegrationStatus(boardId, pageShortcut, formId) ?: FormIntegrationStatus.Error

    override suspend fun startPaypalOnboarding() {
        garveTix?.startPaypalOnboarding()
    }

    override suspend fun disablePaypalAuthorization(): Boolean = garveTix?.disablePaypalAuthorization() ?: false

    override fun getBoardsState(): MutableLiveData<BoardsState> = boardsState

    override fun observeBoardsState(observer: Observer<BoardsState>) {
        boardsState.observeForever(observer)
    }

    override fun removeBoardsStateObserver(observer: Observer<BoardsState>) {
        boardsState.removeObserver(observer)
    }

    override suspend fun getRawFolder(boardOwner: String?, boardId: String, folderId: String): NIFolder? {
        if (boardOwner == null) return null
        return try {
            userContentDocument(boardOwner, boardId).collection("folders").document(folderId).get().await()
                .toObject(NIFolder::class.java)
                ?.also { if (it.id == null) it.id = folderId }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun loadFolder(boardOwner: String, boardId: String?, requestedFolderId: String?): Folder? {
        val board = boardsById["$boardOwner-$boardId"] ?: return null
        val folderId = requestedFolderId ?: board.rootFolderId
        // Read from the store: the board's copy of a folder is kept current only while the folder is
        // observed. The copy stands in when the folder can't be read.
        val cached = board.foldersMap[folderId]
        val rawFolder = getRawFolder(boardOwner, board.boardId, folderId) ?: return cached
        return board.addFolder(prefsRepository, rawFolder, cached?.parentFolderId)
    }

    override fun getFolder(boardOwner: String?, boardId: String, folderId: String, parentFolderId: String): Flow<ClipInfoState> =
        fetchFolder(boardOwner, boardId, folderId, parentFolderId)

    override fun observeFolderContent(boardOwner: String, boardId: String, folderId: String, parentFolderId: String?): Flow<ClipInfoState> =
        fetchFolder(boardOwner, boardId, folderId, parentFolderId.orEmpty())

    /** The folder with id folderId of the board boardUid ("owner-board"), again on each change. */
    override fun observeFolder(boardUid: String, folderId: String, parentFolderId: String?): Flow<Folder> = callbackFlow<Any> {
        FolderSubscribeLambda(this@ContentRepositoryImpl, boardUid, folderId, parentFolderId.orEmpty())(this)
    }.map { it as Folder? }.filterNotNull()

    override suspend fun loadBoard(boardData2: BoardData2, reload: Boolean) {
        if (!reload && boardsById.containsKey(boardData2.boardUid)) return
        val rootFolderId = boardData2.boardId.replaceRange(boardData2.boardId.length - 1, boardData2.boardId.length, "~")
        val previous = boardsById[boardData2.boardUid].let { it to it?.foldersMap?.get(rootFolderId) }
        val rootFolder = getRawFolder(boardData2.boardOwnerId, boardData2.boardId, rootFolderId) ?: return
        val board = createAndStoreBoard(boardData2, rootFolder)
        // A listener update that came after the read went to the previous board: it is newer than the read.
        previous.first?.foldersMap?.get(rootFolderId)?.takeIf { it !== previous.second }?.let { board.foldersMap[rootFolderId] = it }
        loadNestedFoldersIfNeeded(board, board.foldersMap[board.rootFolderId]?.content.orEmpty(), board.rootFolderId)
        messagesRepository.startBoardListener(boardData2, boardData2.activated)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LoadBoardAction(this, boardData2, null) as suspend CoroutineScope.() -> Unit)
    }

    override suspend fun activateBoard(boardUidOrId: String) {
        val board = boardsById[boardUidOrId] ?: boardsById.values.firstOrNull { it.boardId == boardUidOrId }
        // A listed board whose folders are still loading is activated all the same, by its uid.
        val boardUid = board?.boardUid ?: boardList.firstOrNull { it.boardUid == boardUidOrId || it.boardId == boardUidOrId }?.boardUid ?: return
        // The activateBoard call keeps the activation on the user document, where the board list reads it.
        try {
            garveTix?.fetchUserSettings(boardUid)
        } catch (e: Exception) {
            Logger.Crashlytics.log("activateBoard failed: ${e.localizedMessage}")
        }
        board?.activated = true
        val index = boardList.indexOfFirst { it.boardUid == boardUid }
        if (index >= 0) {
            boardList[index] = boardList[index].copy(activated = true)
            loadBoard(boardList[index], false)
            withContext(Dispatchers.Main) { boardsState.value = BoardsState.Updated(boardList[index], boardList) }
        }
    }

    override suspend fun refreshBoards() {
        if (listeners == null) {
            subscribe()
            return
        }
        withContext(Dispatchers.Main) { boardsState.value = BoardsState.Refreshing(boardList) }
        boardList.toList().forEach { loadBoard(it, true) }
        withContext(Dispatchers.Main) { boardsState.value = BoardsState.Loaded(boardList) }
    }

    /** Keeps the order and flags of the given boards on the device and shows them in that order. */
    override suspend fun saveBoards(boards: ArrayList<BoardData2>) {
        prefsRepository.saveUserBoardsOrder(
            boards.mapTo(ArrayList()) {
                BoardCacheData(
                    boardId = it.boardId,
                    boardOwnerId = it.boardOwnerId,
                    boardEmoji = it.boardEmoji,
                    boardTitle = it.boardTitle,
                    activated = it.activated,
                    type = it.type,
                    receivedContent = it.receivedContent,
                    sharedToUser = it.shareInfo != null,
                    sharedByUser = it.memberCount > 0,
                    isSponsored = false,
                )
            },
        )
        val reordered = ArrayList(boards)
        withContext(Dispatchers.Main) {
            boardList.clear()
            boardList.addAll(reordered)
            emitBoards()
        }
    }

    override suspend fun upsertBoards(boardUids: List<String>) {
        boardsOrder = boardUids
        saveBoards(ArrayList(inSavedOrder(boardList)))
        try {
            firebaseFunctions.getHttpsCallable("orderBoards")
                .call(mapOf("client" to "android-3.0.0", "boards" to boardUids)).await()
        } catch (e: Exception) {
            Logger.Crashlytics.log("orderBoards failed: ${e.localizedMessage}")
        }
    }

    /** The boards in the saved order; boards the order doesn't name follow in their own order. */
    fun inSavedOrder(boards: List<BoardData2>): List<BoardData2> =
        boards.sortedBy { board -> boardsOrder.indexOf(board.boardUid).let { if (it < 0) Int.MAX_VALUE else it } }

    override fun buildBoard(boardId: String, ownerId: String, type: String, shortcut: String): Board =
        Board(boardId = boardId, ownerId = ownerId, activated = false, type = type, shortcut = shortcut)

    override fun removeBoard(boardUid: String) {
        boardsById.remove(boardUid)
        boardList.removeAll { it.boardUid == boardUid }
        if (activeBoard?.boardUid == boardUid) activeBoard = null
        emitBoards()
    }

    override fun getActiveBoard(): Board? = activeBoard

    override fun setActiveBoard(board: Board, folderId: String) {
        activeBoard = board
        currentFolderId = folderId
    }

    override fun getCurrentBoardId(): String? = activeBoard?.boardId

    override fun getCurrentFolderId(): String? = currentFolderId

    override fun setVoiceKeyInfo(voiceKeyInfo: VoiceKeyInfo?) {
        this.voiceKeyInfo = voiceKeyInfo
    }

    override fun clearCache() {
        boardsById.clear()
    }

    override fun reset() {
        clearCache()
        boardList.clear()
        activeBoard = null
        currentFolderId = null
        initialized = false
    }

    override fun release() {
        coroutineContext.cancelChildren()
        listeners = null
    }

    override fun invalidate() {
        release()
        reset()
        subscribe()
    }
}
