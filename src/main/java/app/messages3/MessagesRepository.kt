package app.messages3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.boards.BoardData2
import co.selnenia.blisskeyboard.data.models.messages.MessagesState

/**
 * Board messages: one Firestore listener per board and one for the read/unread state, published as
 * MessagesState; writes go through the backend's callables.
 */
interface MessagesRepository {
    fun observeState(observer: Observer<MessagesState>)

    /** Loading until a board listener is started with activate, then the cached messages. */
    fun getState(): MutableLiveData<MessagesState>

    fun clearAll()

    fun startBoardListener(boardData: BoardData2, activate: Boolean)

    /** Publishes the cached messages again, newest first, with their read flags. */
    fun publishMessagesState()

    suspend fun addMessage(boardOwnerId: String?, boardUid: String?, title: String, text: String, key: String, content: ArrayList<String>)

    suspend fun updateMessage(boardOwnerId: String?, boardUid: String?, title: String, text: String, id: String, content: ArrayList<String>)

    suspend fun deleteMessage(boardOwnerId: String, boardUid: String, messageId: String)

    suspend fun markMessagesAsRead(boardId: String, messageIds: List<String>)

    suspend fun addMessageReaction(boardOwnerId: String, boardUid: String, messageId: String, reaction: String): Boolean

    suspend fun deleteMessageReaction(boardOwnerId: String, boardUid: String, messageId: String, reaction: String): Boolean

    fun startUnreadListener()

    fun stopUnreadListener()
}
