package app.boards.sync

import app.boards.BoardChangeType
import app.boards.BoardData2
import app.boards.TimestampedList
import com.google.firebase.Firebase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Observes boards shared with the current user.
 * Listens to the "permissions" collection group filtered by recipient email,
 * then fans out to each sharer's board document to get the full board data.
 */
class SharedBoardsProvider(
    val userId: String,
    val userEmail: String,
) {

    val firestore: FirebaseFirestore = Firebase.firestore

    // documentId (boardId) → listener registration for the board doc
    val registrations: HashMap<String, ListenerRegistration> by lazy { hashMapOf() }

    // boardId → BoardData2 (with shareInfo set)
    val boards: HashMap<String, BoardData2> = hashMapOf()

    /**
     * Replay 1 gives a new collector the latest list at once. With 2 extra slots and DROP_OLDEST,
     * tryEmit never fails and a slow collector loses older lists.
     */
    val boardsFlow = MutableSharedFlow<TimestampedList<BoardData2>?>(1, 2, BufferOverflow.DROP_OLDEST)

    /**
     * Registered during construction. Every permissions document addressed to userEmail reaches
     * PermissionsSnapshotListener.
     */
    private val snapshotListener = firestore.collectionGroup("permissions")
        .whereEqualTo("recipient", userEmail)
        .addSnapshotListener(PermissionsSnapshotListener(provider = this))

    private var emitting = false

    fun markStaleBoards() {
        boards.entries.forEach {
            // A board last touched over 3000 ms ago loses its added or modified marker. For
            // example, a board modified at t and checked at t+3001 becomes NO_CHANGE.
            val moreThanThreeSeconds = System.currentTimeMillis() - it.value.modificationTime > 3000
            if (moreThanThreeSeconds) {
                it.value.modificationEvent = BoardChangeType.NO_CHANGE
            }
        }
    }

    fun emitBoardsList(instant: Boolean) {
        // A non-instant call is dropped while another emission is pending. The pending one reads
        // boards after its delay, so it still includes this change.
        if (emitting && !instant) return
        CoroutineScope(Dispatchers.Main).launch {
            emitting = true
            if (!instant) delay(500)
            val list = boards.entries.map { it.value }
            boardsFlow.tryEmit(
                TimestampedList(
                    itemsList = list,
                    modificationTime = System.currentTimeMillis()
                )
            )
            emitting = false
        }
    }
}
