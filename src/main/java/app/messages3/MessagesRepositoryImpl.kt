/*
 * Keeps an in-memory map of board messages and exposes it as LiveData. The map is fed by per-board
 * Firestore snapshot listeners and a per-user unread-status listener. Both listeners write into
 * the shared messages map or readStatuses and then call publishMessagesState, which merges read
 * status and reactions into each message and posts a list sorted newest first. Message edits,
 * deletions, read marks and reactions go out as server function calls, not direct Firestore
 * writes. clearAll detaches board listeners and resets the map, after which boards must be
 * listened to again.
 */
package app.messages3

import analytics2.CrashLogger2 as CrashlyticsLogger
import app.boards.BoardData2
import app.request.EventBus
import app.request.ServerRequest
import app.garvetix.GarveTix
import app.util.isNetworkAvailable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import co.selnenia.blisskeyboard.data.models.messages.MessageReadStatus
import co.selnenia.blisskeyboard.data.models.messages.MessagesState
import com.google.firebase.Firebase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.functions.functions
import kotlinx.coroutines.tasks.await

class MessagesRepositoryImpl(
    private val garveTix: GarveTix
) : MessagesRepository {
    private val auth by lazy { FirebaseAuth.getInstance() }
    private val firestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read status per board id, filled by UnreadStatusListener; null means every message is shown
     * as unread.
     */
    var readStatuses: HashMap<String, MessageReadStatus>? = null
    private val state = MutableLiveData<MessagesState>(MessagesState.Idle)
    /**
     * Board listener registrations keyed by boardUid, so each board is subscribed at most once
     * until clearAll.
     */
    private val boardListeners = hashMapOf<String, ListenerRegistration>()
    private var unreadListener: ListenerRegistration? = null
    private val messagesById = lazy { hashMapOf<String, MessageDataModel>() }
    val messages: HashMap<String, MessageDataModel> get() = messagesById.value
    /**
     * Set once a board listener is started with activate true; decides whether getState publishes
     * messages or Loading.
     */
    private var loaded = false

    override fun observeState(observer: Observer<MessagesState>) {
        state.observeForever(observer)
    }

    override fun getState(): MutableLiveData<MessagesState> {
        val state = state
        // Before any board is activated, observers see Loading rather than an empty list.
        if (loaded) publishMessagesState()
        else state.setValue(MessagesState.Loading)
        return state
    }

    override fun clearAll() {
        readStatuses = null
        // Registrations are removed before the map is cleared so no further snapshots refill it.
        boardListeners.forEach { it.value.remove() }
        boardListeners.clear()
        messages.clear()
        loaded = false
        // Publishes an empty Messages list rather than Idle or Loading.
        state.setValue(MessagesState.Messages(arrayListOf()))
    }

    override fun startBoardListener(boardData: BoardData2, activate: Boolean) {
        val id = getAuthenticatedUserId()
        // With activate false the listener is still attached but loaded is left unchanged.
        if (activate) loaded = true
        val boardUid = boardData.boardUid
        val boardId = boardData.boardId
        val boardOwnerId = boardData.boardOwnerId
        // A repeat call for the same board is ignored; the key is boardUid while the Firestore
        // path uses owner id and boardId.
        if (!boardListeners.containsKey(boardUid)) {
            // Failures while attaching are logged with connectivity and board ids; the board stays
            // unregistered, so a later call tries again.
            try {
                boardListeners[boardData.boardUid] = firestore
                    .collection("users").document(boardOwnerId)
                    .collection("content").document(boardId)
                    .collection("messages")
                    .addSnapshotListener(BoardMessagesListener(this, boardData, id))
            } catch (error: Exception) {
                //Log exception to Crashlytics with user props
                CrashlyticsLogger.logWithKeys(
                    "Updates listener exception",
                    mapOf(
                        "isConnected" to isNetworkAvailable().toString(),
                        "boardOwnerId" to boardOwnerId,
                        "boardId" to boardId
                    )
                )
            }
        }
    }

    override fun publishMessagesState() {
        val list = arrayListOf<MessageDataModel>()
        messages.forEach { message ->
            val model = message.value
            // Status is looked up by the message's node, the key UnreadStatusListener takes from
            // each document id.
            val status = readStatuses?.get(model.node)
            model.userReactions = status?.reactions?.get(model.id)
            // Unread when newer than the last read time or listed among the unread messages
            model.isRead = if (status == null) false
            else {
                // Missing timestamps count as 0 seconds. Example: a message at 100 s with after at
                // 90 s is unread; at 80 s it is read unless its id is in status.messages.
                val messageTime = model.time?.seconds ?: 0
                val readTime = status.after?.seconds ?: 0
                if (messageTime > readTime) false
                else status.messages?.contains(model.id) != true
            }
            list.add(model)
        }
        // Models were changed in place above and are posted as a new list; setValue must run on
        // the main thread, where Firestore delivers snapshot callbacks by default.
        val r = arrayListOf<MessageDataModel>()
        r.addAll(list.sortedWith(MessageTimeComparator()))
        val s = MessagesState.Messages(r)
        state.setValue(s)
    }

    override suspend fun addMessage(
        boardOwnerId: String?,
        boardUid: String?,
        title: String,
        text: String,
        key: String,
        content: ArrayList<String>
    ) {
        // Without owner or uid, no call is made and a ServerFunctionFailure event is emitted
        // instead.
        if (boardOwnerId != null && boardUid != null) {
            // The board is sent as owner id and uid joined by a hyphen, the form used by every
            // board call here except markMessagesAsRead.
            val data = mapOf(
                "client" to "android-3.0.0",
                "board" to "$boardOwnerId-$boardUid",
                "properties" to mapOf(
                    "text" to text,
                    "title" to title
                ),
                "key" to key,
                "content" to content
            )
            garveTix.callServerFunction("addMessage", data)
        } else EventBus.emitEvent(
            ServerRequest.ServerFunctionFailure(
                Throwable("Params should not be null"), "addMessage", null
            )
        )
    }

    override suspend fun updateMessage(
        boardOwnerId: String?,
        boardUid: String?,
        title: String,
        text: String,
        id: String,
        content: ArrayList<String>
    ) {
        // Same null handling as addMessage; the existing message id goes under "message" instead
        // of "key".
        if (boardOwnerId != null && boardUid != null) {
            val data = mapOf(
                "client" to "android-3.0.0",
                "board" to "${boardOwnerId}-${boardUid}",
                "properties" to mapOf(
                    "text" to text,
                    "title" to title
                ),
                "message" to id,
                "content" to content
            )
            garveTix.callServerFunction("updateMessage", data)
        } else EventBus.emitEvent(
            ServerRequest.ServerFunctionFailure(
                Throwable("Params should not be null"), "updateMessage", null
            )
        )
    }

    override suspend fun deleteMessage(boardOwnerId: String, boardUid: String, messageId: String) {
        val data = mapOf(
            "client" to "android-3.0.0",
            "board" to "${boardOwnerId}-${boardUid}",
            "message" to messageId
        )
        garveTix.callServerFunction("deleteMessage", data)
    }

    /**
     * boardId is passed through as the board value without the owner prefix.
     */
    override suspend fun markMessagesAsRead(boardId: String, messageIds: List<String>) {
        val data = mapOf(
            "client" to "android-3.0.0",
            "board" to boardId,
            "messages" to messageIds
        )
        garveTix.callServerFunction("markMessagesAsRead", data)
    }

    override suspend fun addMessageReaction(
        boardOwnerId: String,
        boardUid: String,
        messageId: String,
        reaction: String
    ): Boolean =
        callServerFunction(
            boardOwnerId, boardUid, messageId, reaction, "contentLightAction/addMessageReaction"
        )

    override suspend fun deleteMessageReaction(
        boardOwnerId: String,
        boardUid: String,
        messageId: String,
        reaction: String
    ): Boolean =
        callServerFunction(
            boardOwnerId, boardUid, messageId, reaction, "contentLightAction/deleteMessageReaction"
        )

    /**
     * Calls the named callable function directly and waits for it; any thrown error is logged and
     * turned into false, so reaction callers get a success flag instead of an exception.
     */
    private suspend fun callServerFunction(
        boardOwnerId: String,
        boardUid: String,
        messageId: String,
        reaction: String,
        method: String
    ) =
        try {
            val data = mapOf(
                "client" to "android-3.0.0",
                "board" to "$boardOwnerId-$boardUid",
                "message" to messageId,
                "reaction" to reaction
            )
            Firebase.functions.getHttpsCallable(method).call(data).await()
            true
        } catch (e: Throwable) {
            CrashlyticsLogger.logMessage("$method failed: ${e.localizedMessage}")
            false
        }

    override fun startUnreadListener() {
        val id = getAuthenticatedUserId()
        // Nothing is attached when no user is signed in.
        if (id != null) try {
            unreadListener = firestore.collection("users").document(id)
                .collection("settings").document("content")
                .collection("unread-messages")
                .addSnapshotListener(UnreadStatusListener(this))
        } catch (e: Exception) {
            CrashlyticsLogger.logWithKeys(
                "Updates read/unread listener exception",
                mapOf(
                    "isConnected" to isNetworkAvailable().toString(),
                    "userId" to id
                )
            )
        }
    }

    override fun stopUnreadListener() {
        unreadListener?.remove()
        // With readStatuses cleared, the next publish marks every message unread.
        readStatuses = null
    }

    private fun getAuthenticatedUserId() = auth.currentUser?.uid

    /**
     * compareValues ranks null below any time, so with b passed first the newest messages come
     * first and messages without a time go last.
     */
    class MessageTimeComparator : Comparator<MessageDataModel> {
        override fun compare(a: MessageDataModel, b: MessageDataModel): Int =
            compareValues(b.time, a.time) //Newest messages first
    }
}
