/*
 * Keeps the editor's open board and folder in memory and reads and rewrites that board's Firestore
 * documents for every edit. setBoardId sets the shared state that nearly every other method starts
 * from: boardUid, the cached board, and the listener that counts messages. Folder edits go through
 * editFolder, which reads a folder document, lets a lambda change copies of its order, item
 * properties and url properties, and writes all three back. Deleting a folder or page item also
 * deletes its own document and, recursively, those of folders and pages inside it. File uploads
 * and downloads are handed to MediaRepository, and their callbacks are turned into suspending
 * results.
 */
package app.pelletra

import android.net.Uri
import app.content.repository.ContentRepository
import app.effects.BoardDetailsData
import app.galvonex.BoardMessage
import app.galvonex.SharedMembers
import app.media.MediaRepository
import app.monetization.BoardAction
import app.monetization2.MonetizationRepository
import app.urls.UrlBuilder
import app.video.BoardUrlBuilder
import app.video.CacheKeys
import app.video.getFirstSegment
import app.video.getSecondSegment
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.data.models.content.Board
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.ui.monetization.models.ShareIntentData
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import forms.FormMapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import prefs.PrefsRepository
import profile.ProfileMapper

/**
 * The board editor's open board and folder, and the edits of their content, written to Firestore
 * in the layout ContentRepositoryImpl reads: users/{owner}/content/{board} is a board, its
 * folders/{folder} documents hold content.ids (the order), content.properties (an item's icon,
 * title, text, type...) and urls.properties (image size and duration, by the hash of the text);
 * the root folder's id is the board id with its last character replaced by '~'. Members are the
 * board's permissions/{doc} documents, messages its messages/{doc} documents. Files go to
 * Storage through MediaRepository.
 */
class CalvoRiaRepositoryImpl(
    @JvmField val contentRepository: ContentRepository,
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val prefsRepository: PrefsRepository,
    @JvmField val monetizationRepository: MonetizationRepository,
    @JvmField val envResolver: UrlBuilder,
    @JvmField val shareUtils: BoardUrlBuilder,
) : CalvoRiaRepository, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /**
     * Lazy, so the Firestore instance is only fetched when the first document is read or written.
     */
    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /** The open board's uid ("owner-board"). */
    @JvmField
    var boardUid: String? = null

    /**
     * Null means the open board's root folder; openFolderId resolves it that way for every folder
     * edit.
     */
    @JvmField
    var currentFolderId: String? = null

    /** The folder last emitted by the followed folder (FolderCollector). */
    @JvmField
    var currentFolder: Folder? = null

    /** The open board as the board list last gave it (BoardStateCollector). */
    @JvmField
    var board: Board? = null

    /** The followed folder, to getCurrentFolderFlow's collectors. */
    @JvmField
    val contentFlow: MutableSharedFlow<Folder?> = MutableSharedFlow(replay = 1)

    /**
     * Starts null and is set by setBoardId; it is also handed to the collector started in init.
     */
    private val boardState = MutableStateFlow<Board?>(null)
    private var scrollToItemId: String? = null
    private var boardModel: BoardMessage = BoardMessage.Board
    private var syncEnabled = true
    private var editable = false
    private var keyboardVisible = false
    private var folderUpdating = false
    /**
     * Written only by the messages listener registered in setBoardId, and reset to 0 when the
     * board changes.
     */
    private var messageCount = 0
    /**
     * At most one messages listener at a time; setBoardId removes the previous one before adding
     * the next.
     */
    private var messagesRegistration: ListenerRegistration? = null

    init {
        // The scope has a SupervisorJob, so a failure in this or any other launched job does not
        // cancel the rest; this one job runs on the main dispatcher instead of IO.
        launch(Dispatchers.Main) { GetBoardToDisplayCollector(this@CalvoRiaRepositoryImpl).emitBoards(boardState) }
    }

    // ---------------------------------------------------------------- open board and folder

    override fun getBoardUid(): String? = boardUid

    /**
     * Order matters here: the folder check compares against the old boardUid, so it has to run
     * before boardUid is replaced.
     */
    override fun setBoardId(boardUid: String?) {
        // The folder the last board's editor followed is not one of another board's: that board
        // opens at its root unless its caller names a folder.
        if (boardUid != this.boardUid && currentFolderId == currentFolder?.id) currentFolderId = null
        this.boardUid = boardUid
        // Taken from the board list already loaded by ContentRepository; null when that list does
        // not hold the uid yet.
        board = boardUid?.let { contentRepository.boards[it] }
        boardState.value = board
        messagesRegistration?.remove()
        // Cleared first, so the count never shows the previous board's messages while the new
        // listener waits for its first snapshot.
        messageCount = 0
        // A uid without a dash can't be split into owner and board, so it gets no listener. The
        // uid check inside drops late snapshots that arrive after the open board has changed.
        messagesRegistration = boardUid?.takeIf { it.contains('-') }?.let { uid ->
            boardDocument(uid).collection("messages").addSnapshotListener { value, _ ->
                if (value != null && uid == this.boardUid) messageCount = value.size()
            }
        }
    }

    override fun getCurrentFolderId(): String? = currentFolderId

    override fun setCurrentFolderId(folderId: String?) {
        currentFolderId = folderId
    }

    override fun getScrollToItemId(): String? = scrollToItemId

    override fun setScrollToItemId(itemId: String?) {
        scrollToItemId = itemId
    }

    override fun getBoardTitle(): String = board?.boardTitle ?: ""

    override fun getBoardModel(): BoardMessage = boardModel

    override fun updateBoardModel(model: BoardMessage) {
        boardModel = model
    }

    override fun isSyncEnabled(): Boolean = syncEnabled

    override fun setSyncEnabled(enabled: Boolean) {
        syncEnabled = enabled
    }

    override fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    override fun setFolderUpdating(updating: Boolean) {
        folderUpdating = updating
    }

    /**
     * Reading the flag also clears it, so only the first call on a device returns true and every
     * later call returns false.
     */
    override fun isFirstOpen(): Boolean =
        prefsRepository.isEditorFirstRun().also { if (it) prefsRepository.setEditorFirstRunDone() }

    override fun getMessageCount(): Int = messageCount

    override fun refresh() {
        // Runs in this repository's scope and returns at once; it does not wait for the reload to
        // finish.
        launch { contentRepository.refreshBoards() }
    }

    /**
     * A read-only view, so callers can't set the board themselves; only this class writes
     * boardState.
     */
    override fun getBoardStateFlow(): StateFlow<Board?> = boardState.asStateFlow()

    override fun sharedMembersFlow(): Flow<SharedMembers> {
        // The uid is taken once, when the flow is created: later board changes don't redirect this
        // flow. Without a usable uid it emits a single SharedMembers(0, 0).
        val uid = boardUid?.takeIf { it.contains('-') } ?: return flowOf(SharedMembers(0, 0))
        return callbackFlow {
            val registration = boardDocument(uid).collection("permissions").addSnapshotListener { value, _ ->
                if (value != null) {
                    // Any document whose permission is not "write" counts as view-only, including
                    // one with no permission field. For example, three documents with one "write"
                    // give SharedMembers(3, 2).
                    val viewOnly = value.documents.count { it.getString("permission") != "write" }
                    trySend(SharedMembers(value.size(), viewOnly))
                }
            }
            // Removes the Firestore listener when the collector is cancelled, so the listener
            // lives exactly as long as the collection.
            awaitClose { registration.remove() }
        }
    }

    /**
     * replay = 1, so a collector that starts late still receives the last folder emitted.
     */
    override fun getCurrentFolderFlow(): Flow<Folder?> = contentFlow

    /**
     * Suspends for as long as the folder is observed, and returns at once when no board is open.
     */
    override suspend fun setObservableFolder(folderId: String, parentFolderId: String?) {
        val uid = boardUid ?: return
        contentRepository.observeFolder(uid, folderId, parentFolderId).collect(FolderCollector<Folder>(this))
    }

    override suspend fun getFolderPath(folder: Folder): String? {
        // Only checks that a board is open. The link itself comes from the folder's shortcut, and
        // the title is the emoji and title joined by a space.
        if (boardUid == null) return null
        return Gson().toJson(
            ShareIntentData(
                intentTitle = "${folder.folderEmoji} ${folder.folderTitle}",
                text = shareUtils.buildUrl(folder.shortcut),
            )
        )
    }

    /** Reads the board's folders once and walks from the node up to the root folder. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getPathToNode(nodeId: String): List<String> {
        // Searches the open board first and then every other board in the loaded list, stopping at
        // the first board whose folders contain the node.
        val uids = listOfNotNull(boardUid) + contentRepository.boards.keys.filter { it != boardUid }
        for (uid in uids) {
            if (!uid.contains('-')) continue
            val root = rootFolderId(uid)
            val parents = HashMap<String, String>()
            // A single read of all the board's folder documents builds a child-to-parent map. Only
            // folder and page items are mapped, each to the id of the document that lists it.
            val folders = boardDocument(uid).collection("folders").get().await()
            for (document in folders.documents) {
                val content = document.get("content") as? Map<String, Any?> ?: continue
                val properties = content["properties"] as? Map<String, Any?> ?: continue
                (content["ids"] as? List<String?>).orEmpty().filterNotNull().forEach { id ->
                    if (isFolder(properties[id])) parents[id] = document.id
                }
            }
            // The node belongs to this board only if it is the root or is listed as a child of
            // some folder; otherwise the next board is tried.
            if (nodeId != root && !parents.containsKey(nodeId)) continue
            val path = arrayListOf(nodeId)
            var id = nodeId
            // Walks upward, adding each parent at the front. If root R holds A and A holds B, a
            // node of B gives [R, A, B], and R gives [R]. A missing parent or a repeated id stops
            // the walk early, so such a path doesn't begin at the root.
            while (id != root) {
                id = parents[id] ?: break
                if (id in path) break
                path.add(0, id)
            }
            return path
        }
        // No known board lists the node.
        return emptyList()
    }

    // ---------------------------------------------------------------- items

    override suspend fun saveFolderItem(folderItem: FolderItem, boardId: String?) {
        // An explicit boardId wins over the open board. The folder is the item's own parent if it
        // has one, otherwise the open folder.
        val uid = boardId ?: boardUid ?: return
        val folderId = folderItem.parentFolderId ?: openFolderId(uid) ?: return
        val id = folderItem.id
        // A null id marks a new item. It gets a 28-character random id, and its parentFolderId is
        // set to the folder it is written to.
        if (id == null) {
            val newId = CacheKeys.randomString(28)
            folderItem.id = newId
            folderItem.parentFolderId = folderId
            // A new folder or page has a document and a link shortcut of its own, on its item and its document.
            val ownDocument = folderItem.type == ContentType.FOLDER || folderItem.type == ContentType.PAGE
            if (ownDocument) folderItem.shortcut = CacheKeys.randomString(10)
            // New items go at the end of the folder's order.
            editFolder(uid, folderId) { ids, properties, urls ->
                ids.add(newId)
                properties[newId] = itemProperty(folderItem, null)
                putUrlProperty(folderItem, urls)
            }
            // The child document is written only after the parent's entry for it.
            if (ownDocument) {
                createFolderDocument(uid, newId, folderItem.title, folderItem.emoji, folderItem.type, folderItem.shortcut)
            }
        } else {
            // An existing id keeps its place in the order, and one missing from the order is added
            // at the end. Its properties are merged over the stored ones by itemProperty.
            editFolder(uid, folderId) { ids, properties, urls ->
                if (id !in ids) ids.add(id)
                @Suppress("UNCHECKED_CAST")
                properties[id] = itemProperty(folderItem, properties[id] as? Map<String, Any?>)
                putUrlProperty(folderItem, urls)
            }
        }
    }

    override suspend fun saveFolderItemsBatch(
        boardId: String,
        folderId: String,
        batchKey: String,
        type: ContentType,
        items: List<Map<String, Any?>>,
    ) {
        // All items are written in one read and one update of the folder.
        editFolder(boardId, folderId) { ids, properties, urls ->
            items.forEachIndexed { index, values ->
                // the same key that the upload of the item's file was recorded under
                val id = CacheKeys.buildIndexKey(index, batchKey)
                // An id already in the order keeps its position, so repeating a batch does not
                // list an item twice.
                if (id !in ids) ids.add(id)
                // Unlike saveFolderItem, this replaces the stored properties outright: the given
                // values plus the type, with nothing merged from before.
                properties[id] = HashMap<String, Any?>(values).apply { put("type", type.typeName) }
                // an uploaded image's text is its file's address, which its readers take as the image
                if (type == ContentType.IMAGE) {
                    // The url entry is keyed by the hash of this same text, and the image is the
                    // text itself.
                    val text = values["text"] as? String
                    putUrlProperty(FolderItem(text = text, image = text), urls)
                }
            }
        }
    }

    override suspend fun updateBoardMetadata(itemId: String, updates: Map<String, Any?>) {
        val uid = boardUid ?: return
        // Takes the item's parent from the cached board when it knows the item; otherwise it
        // assumes the item is in the open folder.
        val folderId = board?.getFolderItemById(itemId)?.parentFolderId ?: openFolderId(uid) ?: return
        editFolder(uid, folderId) { _, properties, _ ->
            @Suppress("UNCHECKED_CAST")
            val stored = properties[itemId] as? Map<String, Any?> ?: return@editFolder
            // Given keys overwrite stored ones and all other keys are kept. A null value is stored
            // as null rather than removing the key. An unknown item id leaves the properties as
            // they were.
            properties[itemId] = HashMap(stored).apply { putAll(updates) }
        }
    }

    override suspend fun uploadContentImage(
        contentUri: Uri,
        contentIndexKey: String?,
        boardId: String?,
        contentType: ContentType,
    ): String? {
        // May be null when the resolver can't tell the type; it is passed on unchanged.
        val mimeType = BoardsApp.appContext.contentResolver.getType(contentUri)
        // the item's key names the file, so its text (media/{key}) finds it again
        val name = boardId ?: contentIndexKey ?: CacheKeys.randomString(28)
        // Suspends until one of the upload callbacks resumes it. The failure callback resumes only
        // while the continuation is still active, so a cancelled call is not resumed.
        return suspendCancellableCoroutine<String?> { continuation ->
            mediaRepository.uploadFile(
                name,
                null,
                mimeType,
                contentUri,
                true,
                NoOpTriConsumer,
                ImageFilenameResolver(continuation, contentType, this),
                { _: String -> if (continuation.isActive) continuation.resume(null) },
            )
        }
    }

    override suspend fun deleteItem(itemId: String?) {
        val uid = boardUid ?: return
        val id = itemId ?: return
        // Finds the folder the same way updateBoardMetadata does. Removal goes through
        // removeItems, so deleting a folder or page item also deletes its documents.
        val folderId = board?.getFolderItemById(id)?.parentFolderId ?: openFolderId(uid) ?: return
        removeItems(uid, folderId, listOf(id))
    }

    override suspend fun deleteKeys(keys: List<String>) {
        val uid = boardUid ?: return
        // Unlike deleteItem, this always works on the open folder.
        val folderId = openFolderId(uid) ?: return
        removeItems(uid, folderId, keys)
        // Also changes the held folder's content list when it is the folder just edited, so the
        // held copy matches what was written.
        currentFolder?.takeIf { it.id == folderId }?.content?.removeAll(FolderIdFilter(keys))
    }

    override suspend fun moveKey(keyId: String, nextKeyId: String?) {
        val uid = boardUid ?: return
        val folderId = openFolderId(uid) ?: return
        // An id that is not in the folder leaves the order as it was. The target index is looked
        // up after the removal: for [a, b, c, d], moving d before b gives [a, d, b, c].
        editFolder(uid, folderId) { ids, _, _ ->
            if (!ids.remove(keyId)) return@editFolder
            // A null or unknown nextKeyId gives -1, which appends the key at the end.
            val index = nextKeyId?.let { ids.indexOf(it) } ?: -1
            if (index < 0) ids.add(keyId) else ids.add(index, keyId)
        }
    }

    override fun logUsage(keyIds: Collection<String>, action: BoardAction) {
        val uid = boardUid ?: return
        // The uid is split into its two segments for the monetization call, and the ids are copied
        // into a new list.
        monetizationRepository.logUsage(uid.getFirstSegment(), uid.getSecondSegment(), ArrayList(keyIds), action)
    }

    /** Text and links are shared as text; a board file as a copy of the file. */
    override suspend fun prepareKeyShare(folderItem: FolderItem): String? {
        val text = folderItem.text ?: return null
        // Only these four types can be shared as a file; all others are always shared as text.
        val isFile = folderItem.type in setOf(ContentType.PDF, ContentType.IMAGE, ContentType.VOICE, ContentType.VIDEO_UPLOAD)
        // Files are stored as media/{key}; an image added through its form as its Storage address.
        if (!isFile || !(text.startsWith(MEDIA_FOLDER) || text.startsWith(envResolver.imageBaseUrl))) {
            return Gson().toJson(ShareIntentData(intentTitle = folderItem.title, text = text))
        }
        // The file is loaded first and shared from a local URI named by its file name, or "file"
        // when no name can be found; a load failure makes the whole share null.
        val uri = suspendCancellableCoroutine<Uri?> { continuation ->
            mediaRepository.loadMedia(
                text,
                {},
                { path, _ -> continuation.resume(mediaRepository.getFileUri(path, mediaRepository.getFileName(text) ?: "file")) },
                { _ -> continuation.resume(null) },
            )
        } ?: return null
        return Gson().toJson(
            ShareIntentData(
                intentTitle = folderItem.title,
                uri = uri.toString(),
                // An image added through its form is kept under its key, with no extension that tells its type.
                mimeType = BoardsApp.appContext.contentResolver.getType(uri)
                    ?.takeIf { folderItem.type != ContentType.IMAGE || it.startsWith("image/") } ?: "image/*",
            )
        )
    }

    // ---------------------------------------------------------------- folders and the board

    /**
     * A new folder in the open folder, titled [name], with the header's emoji or else [iconName];
     * folders keep no description.
     */
    override suspend fun addBoard(name: String, description: String, iconName: String, parentFolder: BoardDetailsData?) {
        val uid = boardUid ?: return
        val parentId = openFolderId(uid) ?: return
        // The folder gets a 28-character id and a 10-character shortcut; both go into its own
        // document and into the parent's entry.
        val id = CacheKeys.randomString(28)
        val shortcut = CacheKeys.randomString(10)
        val emoji = parentFolder?.emoji ?: iconName
        // The new folder's document is written before the parent lists it.
        createFolderDocument(uid, id, name, emoji, ContentType.FOLDER, shortcut)
        editFolder(uid, parentId) { ids, properties, _ ->
            ids.add(id)
            properties[id] = hashMapOf<String, Any?>("icon" to emoji, "title" to name, "type" to ContentType.FOLDER.typeName, "shortcut" to shortcut)
        }
    }

    override suspend fun saveKeyboardLayout(title: String, details: BoardDetailsData) {
        val uid = boardUid ?: return
        val folderId = openFolderId(uid) ?: return
        // Dotted field paths change only the title and icon inside the folder document's
        // properties and leave the rest of the document as it is.
        folderDocument(uid, folderId).update(mapOf("properties.title" to title, "properties.icon" to details.emoji)).await()
        // Uses the held folder's parent when it is this folder. Otherwise it takes the path's
        // second-to-last id: [R, A, B] gives A, and the root's path [R] gives null.
        val parentId = currentFolder?.takeIf { it.id == folderId }?.parentFolderId
            ?: getPathToNode(folderId).dropLast(1).lastOrNull()
        // The root folder has no parent entry, so the board document and the cached board are
        // updated instead.
        if (folderId == rootFolderId(uid)) {
            // Home lists the board by its document's folder properties.
            boardDocument(uid).update(mapOf("folder.properties.title" to title, "folder.properties.icon" to details.emoji)).await()
            board?.boardTitle = title
            board?.boardEmoji = details.emoji
        } else if (parentId != null) {
            editFolder(uid, parentId) { _, properties, _ ->
                @Suppress("UNCHECKED_CAST")
                val stored = properties[folderId] as? Map<String, Any?> ?: return@editFolder
                properties[folderId] = HashMap(stored).apply {
                    put("title", title)
                    put("icon", details.emoji)
                }
            }
        }
    }

    override suspend fun deleteFolder() {
        val uid = boardUid ?: return
        val folder = currentFolder ?: return
        val id = folder.id ?: return
        // The root folder is never deleted here; deleteBoard removes it along with the board.
        if (id == rootFolderId(uid)) return
        val parentId = folder.parentFolderId ?: getPathToNode(id).dropLast(1).lastOrNull()
        // With a known parent, removeItems drops the parent's entry and deletes the folder's tree.
        // Without one, only the documents are deleted.
        if (parentId != null) removeItems(uid, parentId, listOf(id)) else deleteFolderTree(uid, id)
    }

    override suspend fun deleteBoard() {
        val uid = boardUid?.takeIf { it.contains('-') } ?: return
        val document = boardDocument(uid)
        // Deleting a Firestore document does not delete its subcollections, so each folder
        // document is deleted first, one at a time, before the board document.
        document.collection("folders").get().await().documents.forEach { it.reference.delete().await() }
        document.delete().await()
        // Drops the board from the loaded list once the deletes have completed.
        contentRepository.removeBoard(uid)
    }

    override suspend fun leaveBoard(email: String) {
        val uid = boardUid?.takeIf { it.contains('-') } ?: return
        // Deletes every permission document whose recipient matches the email, then drops the
        // board from this device's list.
        boardDocument(uid).collection("permissions").whereEqualTo("recipient", email).get().await()
            .documents.forEach { it.reference.delete().await() }
        contentRepository.removeBoard(uid)
    }

    // ---------------------------------------------------------------- Firestore

    private fun boardDocument(uid: String): DocumentReference =
        firestore.collection("users").document(uid.getFirstSegment())
            .collection("content").document(uid.getSecondSegment())

    private fun folderDocument(uid: String, folderId: String): DocumentReference =
        boardDocument(uid).collection("folders").document(folderId)

    /**
     * Replaces the board id's last character with '~': a board id "abcd" has root folder "abc~",
     * and an empty id gives "~".
     */
    private fun rootFolderId(uid: String): String {
        val boardId = uid.getSecondSegment()
        return if (boardId.isEmpty()) "~" else boardId.replaceRange(boardId.length - 1, boardId.length, "~")
    }

    /** The open folder, the root folder when none is set; null for a uid that names no board. */
    private fun openFolderId(uid: String): String? =
        currentFolderId ?: uid.takeIf { it.contains('-') }?.let { rootFolderId(it) }

    /**
     * Reads a folder, lets [edit] change its ids, item properties and url properties, and writes
     * them back; false when the folder doesn't exist.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun editFolder(
        uid: String,
        folderId: String,
        edit: (ArrayList<String>, HashMap<String, Any?>, HashMap<String, Any?>) -> Unit,
    ): Boolean {
        // A document that doesn't exist returns false before edit runs, and nothing is written.
        val reference = folderDocument(uid, folderId)
        val data = reference.get().await().data ?: return false
        val content = data["content"] as? Map<String, Any?>
        // Null entries are dropped from the order, and the lambda gets mutable copies. Missing
        // fields start out empty.
        val ids = ArrayList((content?.get("ids") as? List<String?>).orEmpty().filterNotNull())
        val properties = HashMap((content?.get("properties") as? Map<String, Any?>).orEmpty())
        val urls = HashMap(((data["urls"] as? Map<String, Any?>)?.get("properties") as? Map<String, Any?>).orEmpty())
        edit(ids, properties, urls)
        // The update writes all three whole fields back, even when edit changed nothing. Other
        // fields of the document are left as they were.
        reference.update(
            mapOf("content.ids" to ids, "content.properties" to properties, "urls.properties" to urls)
        ).await()
        return true
    }

    private suspend fun createFolderDocument(uid: String, id: String, title: String?, emoji: String?, type: ContentType, shortcut: String?) {
        // set replaces any existing document with this id. The folder starts with an empty order
        // and no items.
        folderDocument(uid, id).set(
            hashMapOf(
                "id" to id,
                "shortcut" to shortcut,
                "content" to hashMapOf("ids" to ArrayList<String>(), "properties" to HashMap<String, Any?>()),
                "properties" to hashMapOf("icon" to emoji, "title" to title, "type" to type.typeName),
            )
        ).await()
    }

    /** Removes items from a folder, and the documents of those that are folders or pages. */
    private suspend fun removeItems(uid: String, folderId: String, keys: List<String>) {
        // Folder and page ids are collected while their entries are removed. Their documents are
        // deleted only after the parent's write completes.
        val folders = ArrayList<String>()
        editFolder(uid, folderId) { ids, properties, _ ->
            keys.forEach { key ->
                if (isFolder(properties[key])) folders.add(key)
                ids.remove(key)
                properties.remove(key)
            }
        }
        folders.forEach { deleteFolderTree(uid, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun isFolder(property: Any?): Boolean {
        // Pages count as folders because they have documents of their own. A property that is not
        // a map counts as neither.
        val type = (property as? Map<String, Any?>)?.get("type")
        return type == ContentType.FOLDER.typeName || type == ContentType.PAGE.typeName
    }

    /** Deletes a folder's document and those of the folders and pages inside it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun deleteFolderTree(uid: String, folderId: String) {
        // Deletes depth-first: each child folder's tree goes before its parent's document. A
        // document that doesn't exist has no children and is just deleted.
        val reference = folderDocument(uid, folderId)
        val content = reference.get().await().data?.get("content") as? Map<String, Any?>
        val properties = content?.get("properties") as? Map<String, Any?>
        (content?.get("ids") as? List<String?>).orEmpty().filterNotNull().forEach { id ->
            if (isFolder(properties?.get(id))) deleteFolderTree(uid, id)
        }
        reference.delete().await()
    }

    /** An item's stored properties: the given values over the stored ones, the stored type kept. */
    private fun itemProperty(item: FolderItem, stored: Map<String, Any?>?): HashMap<String, Any?> =
        HashMap<String, Any?>(stored.orEmpty()).apply {
            // A stored type always wins, so editing an existing item never changes its type;
            // item.type is used only for a new item.
            put("type", stored?.get("type") ?: item.type.typeName)
            // A null field removes the stored key instead of keeping a stale value. Keys this
            // method does not name are kept from the stored map.
            putOrRemove("icon", item.emoji)
            putOrRemove("title", item.title)
            putOrRemove("text", item.text)
            putOrRemove("shortcut", item.shortcut)
            putOrRemove("thumbnail", item.pageThumbnail)
            putOrRemove("receivedContent", item.receivedContent)
            // A page's form (a checkout too) in the shape its reader takes back.
            putOrRemove("form", item.form?.let { FormMapper().toProperties(it) })
            putOrRemove("profile", item.profile?.let { ProfileMapper().toProperties(it) })
        }

    private fun HashMap<String, Any?>.putOrRemove(key: String, value: Any?) {
        if (value == null) remove(key) else put(key, value)
    }

    /** Image and duration of an item, kept by the hash of its text as the folder's reader expects. */
    private fun putUrlProperty(item: FolderItem, urls: HashMap<String, Any?>) {
        // Writes nothing when the item has no image, width or duration. Any of the three creates
        // an entry.
        if (item.image == null && item.imageWidth == null && item.duration == null) return
        // A null text hashes as an empty string, so every item without text shares one entry. Each
        // of i, w, h and d is present only when its value is set.
        urls[CacheKeys.sha256Base62(str = item.text ?: "")] = HashMap<String, Any?>().apply {
            putOrRemove("i", item.image)
            putOrRemove("w", item.imageWidth)
            putOrRemove("h", item.imageHeight)
            putOrRemove("d", item.duration)
        }
    }

    companion object {
        private const val MEDIA_FOLDER = "media/"
    }
}
