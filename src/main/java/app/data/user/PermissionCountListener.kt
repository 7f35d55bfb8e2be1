/*
 * Counts the documents in each Firestore query snapshot and publishes the totals to
 * repository.sharedBoardMembers as SharedMembers(all, view-only).
 */
package app.data.user

import app.galvonex.SharedMembers
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

internal class PermissionCountListener(
    private val repository: UserRepositoryImpl
) : EventListener<QuerySnapshot> {

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // Errors and null snapshots are ignored, so the last published counts stay in place.
        if (error != null || value == null) return
        val allMembers = value.documents

        val viewOnlyMembers = value.documents.filter {
            val data = it.data
            // Any value other than exactly "write" counts as view-only, and so do missing data and
            // a missing field. For example, write, read and absent give SharedMembers(3, 2).
            data?.get("permission") != "write"
        }

        val sharedMembersCountByPermission = SharedMembers(
            allMembers.size,
            viewOnlyMembers.size
        )

        repository.sharedBoardMembers.setValue(sharedMembersCountByPermission)
    }
}
