/*
 * Applies one snapshot of the current user's permission documents to the shared boards provider.
 * After a 300 ms pause and aging of old change flags, each added or modified permission launches a
 * job. That job attaches a listener to the owner's board document and suspends until the listener
 * first reports. Removed permissions drop the board and detach its listener. All jobs are joined
 * before one delayed list emission.
 */
package app.boards.sync

import co.selnenia.blisskeyboard.data.models.content.BoardAccessPermission
import co.selnenia.blisskeyboard.data.models.content.SharedMemberInfo
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SharedBoardsListCoroutine(
    private val provider: SharedBoardsProvider,
    private val snapshot: QuerySnapshot,
) {

    suspend fun run(scope: CoroutineScope) {
        val userEmail = provider.userEmail
        delay(300)
        provider.markStaleBoards()

        val deferredJobs = mutableListOf<Job>()

        snapshot.documentChanges.forEach { change ->
            val doc = change.document
            val docRef = doc.reference
            // A change without a parent board document ends the whole pass
            val boardId = docRef.parent?.parent?.id
                ?: return

            val owner = doc.data["owner"] as String?
            val permission = doc.data["permission"] as String?
            val recipient = doc.data["recipient"] as String?
            val sharer = doc.data["sharer"] as String?

            when (change.type) {
                DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> {
                    // This skips permissions with no owner. It also skips the user's own boards
                    // addressed to the user, for example recipient equal to userEmail with owner
                    // equal to userId.
                    if (owner != null && !(recipient == userEmail && owner == provider.userId)) {
                        // A missing permission field defaults to READ_AND_SHARE, and sharer may
                        // stay null.
                        val member = SharedMemberInfo(
                            boardId = boardId,
                            boardOwnerId = owner,
                            memberEmail = userEmail,
                            accessPermission = permission?.let { BoardAccessPermission.fromString(it) }
                                ?: BoardAccessPermission.READ_AND_SHARE,
                            boardSharer = sharer,
                        )
                        // A changed permission (MODIFIED) replaces the board's listener; the old
                        // one, left attached, would list the board again after REMOVED.
                        provider.registrations.remove(boardId)?.remove()
                        val job = scope.launch {
                            // The job stays suspended until BoardSnapshotListener resumes it on
                            // its first snapshot or error. Later snapshots go through
                            // emitBoardsList instead.
                            suspendCancellableCoroutine<Unit> { continuation ->
                                val registration = provider.firestore
                                    .collection("users")
                                    .document(owner)
                                    .collection("content")
                                    .document(boardId)
                                    .addSnapshotListener(
                                        BoardSnapshotListener(continuation, provider, owner, member, boardId)
                                    )
                                // Kept by boardId so that a later MODIFIED or REMOVED change can
                                // detach it.
                                provider.registrations[boardId] = registration
                            }
                        }
                        deferredJobs.add(job)
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    provider.boards.remove(boardId)
                    provider.registrations[boardId]?.remove()
                    provider.registrations.remove(boardId)
                }
            }
        }

        // Joining first means the emission below follows every new listener's first result.
        // emitBoardsList(false) returns at once while another emission is pending.
        deferredJobs.joinAll()
        provider.emitBoardsList(false)
    }
}
