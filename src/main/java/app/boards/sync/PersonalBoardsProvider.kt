/*
 * Keeps a map of the user's own boards in step with a Firestore snapshot listener, which is
 * registered when the object is built, and publishes the map through boardsFlow. Each snapshot
 * first resets change markers older than three seconds. It then applies the added, modified and
 * removed documents, keyed by document id. Last, it asks for an emission, which is launched on the
 * main dispatcher unless emitting is set.
 */
package app.boards.sync

import app.board.BoardMapper
import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.TimestampedList
import com.google.firebase.Firebase
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Observes the boards the current user owns: the board documents under users/{userId}/content.
 * Emits the same timestamped lists as SharedBoardsProvider, so both feed one boards list.
 */
class PersonalBoardsProvider(
    val userId: String,
) {

    val firestore: FirebaseFirestore = Firebase.firestore

    // boardId → BoardData2
    val boards: HashMap<String, BoardData2> = hashMapOf()

    /** Same replay and overflow as SharedBoardsProvider.boardsFlow. */
    val boardsFlow = MutableSharedFlow<TimestampedList<BoardData2>?>(1, 2, BufferOverflow.DROP_OLDEST)

    /**
     * While this is true, emitBoardsList launches nothing.
     */
    internal var emitting = false

    private val registration: ListenerRegistration = firestore.collection("users")
        .document(userId)
        .collection("content")
        .addSnapshotListener { snapshot, error ->
            if (error != null || snapshot == null) return@addSnapshotListener
            // This runs before the snapshot's changes are applied, so boards touched now keep
            // their fresh event. For example, a board modified 5000 ms ago gives 5000 > 3000 and
            // goes back to NO_CHANGE.
            markStaleBoards()
            snapshot.documentChanges.forEach { change ->
                val doc = change.document
                when (change.type) {
                    DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {
                        val board = BoardMapper.fromDocument(doc, userId)
                        board.modificationEvent = if (change.type == DocumentChange.Type.ADDED) {
                            BoardChangeType.BOARD_ADDED
                        } else {
                            BoardChangeType.BOARD_MODIFIED
                        }
                        // The local receipt time is what markStaleBoards measures against its 3000
                        // ms window.
                        board.modificationTime = System.currentTimeMillis()
                        boards[doc.id] = board
                    }
                    // Removing an id that is not in the map leaves the map unchanged.
                    DocumentChange.Type.REMOVED -> boards.remove(doc.id)
                }
            }
            // One emission is requested per snapshot, after all its changes are applied, even when
            // the snapshot held no changes.
            emitBoardsList()
        }

    fun markStaleBoards() {
        boards.values.forEach {
            if (System.currentTimeMillis() - it.modificationTime > 3000) {
                it.modificationEvent = BoardChangeType.NO_CHANGE
            }
        }
    }

    /** Changes that arrive while an emission is pending go out with it. */
    fun emitBoardsList() {
        if (emitting) return
        CoroutineScope(Dispatchers.Main).launch {
            PersonalEmitBoardsCoroutine(this@PersonalBoardsProvider).run()
        }
    }
}
