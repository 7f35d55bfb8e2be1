/*
 * Receives snapshots of one board's messages collection and replaces that board's entries in the
 * shared repository map with the snapshot contents. Each message is tagged with the board's emoji,
 * title and owner and given a write flag, then the repository republishes its sorted state.
 */
package app.messages3

import app.boards.BoardData2
import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.messages.MessageDataModel
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

//Listener for users/<boardOwnerId>/content/<boardId>/messages to receive board messages
class BoardMessagesListener(
    private val repository: MessagesRepositoryImpl,
    private val board: BoardData2,
    private val currentUserId: String?
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        val snapshots = value
        if (error == null && snapshots != null) {
            val newMessages = ArrayList<MessageDataModel>()
            // Documents that cannot be mapped to MessageDataModel are skipped, so one such
            // document does not drop the rest.
            snapshots.forEach {
                try {
                    val message = it.toObject(MessageDataModel::class.java)
                    newMessages.add(message)
                } catch (e: java.lang.Exception) {
                }
            }
            // Keys are collected first and removed afterwards so the map is not changed while it
            // is iterated; entries absent from this snapshot disappear.
            val keysToRemove = java.util.ArrayList<String>()
            repository.messages.forEach {
                if (it.value.node == board.boardId) keysToRemove.add(it.key)
            }
            keysToRemove.forEach { repository.messages.remove(it) }
            newMessages.forEach {
                val id = it.id
                // Messages without an id are dropped. Write access holds when the current user
                // sent the message, owns the board, or the board is shared with WRITE permission.
                if (id != null) {
                    repository.messages[id] = it
                    repository.messages[id]?.boardEmoji = board.boardEmoji
                    repository.messages[id]?.boardTitle = board.boardTitle
                    repository.messages[id]?.boardOwnerId = board.boardOwnerId
                    repository.messages[id]?.hasWriteAccess =
                        it.sender?.id == currentUserId
                                || board.boardOwnerId == currentUserId
                                || board.shareInfo?.accessPermission == BoardAccessPermission.WRITE
                }
            }
            repository.publishMessagesState()
        }
    }
}
