/*
 * Connects one shared board's Firestore document listener to the coroutine that attached it and to
 * the provider's board map. The first usable snapshot arrives while the continuation is still
 * active. It stores the mapped board as BOARD_ADDED and resumes the waiter. Later snapshots mark
 * the board BOARD_MODIFIED and ask the provider for a delayed list emission. Errors and missing
 * documents are logged and resume the continuation only if it is still waiting.
 */
package app.boards.sync

import app.board.BoardMapper
import app.boards.BoardChangeType
import analytics2.AnalyticsHelper
import app.analytics2.AndroidIssueEvent
import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BoardSnapshotListener(
    private val continuation: CancellableContinuation<Unit>,
    private val provider: SharedBoardsProvider,
    private val ownerId: String,
    private val info: SharedMemberInfo,
    private val boardId: String,
) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null || !value.exists()) {
            AnalyticsHelper.logAnalyticsEvent(
                AndroidIssueEvent("Error subscribing to shared board: ${error?.localizedMessage}"),
                false
            )
            // Resuming lets the launching job end, so the list pass's joinAll cannot hang. An
            // already-resumed listener just returns and leaves the existing board entry as it was.
            if (continuation.isActive) continuation.resume(Unit)
            return
        }
        val wasActive = continuation.isActive
        // Only later snapshots age the other boards: entries whose modificationTime is more than
        // 3000 ms old go back to NO_CHANGE before this board is flagged.
        if (!wasActive) provider.markStaleBoards()

        val board = BoardMapper.fromDocument(value, ownerId)
        board.shareInfo = info
        provider.boards[boardId] = board
        provider.boards[boardId]?.modificationTime = System.currentTimeMillis()

        if (continuation.isActive) {
            provider.boards[boardId]?.modificationEvent = BoardChangeType.BOARD_ADDED
            provider.boards[boardId]?.modificationTime = System.currentTimeMillis()
            continuation.resume(Unit)
        } else {
            provider.boards[boardId]?.modificationEvent = BoardChangeType.BOARD_MODIFIED
            provider.boards[boardId]?.modificationTime = System.currentTimeMillis()
            provider.emitBoardsList(false)
        }
    }
}
