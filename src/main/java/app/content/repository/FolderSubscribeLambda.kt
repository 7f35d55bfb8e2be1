/*
 * Bridges a Firestore snapshot listener on one folder document into a coroutine producer: invoke
 * attaches a FolderSnapshotListener built from the same repository, path and folder name, then
 * suspends until the producer's channel closes.
 */
package app.content.repository

import app.video.getFirstSegment
import app.video.getSecondSegment
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class FolderSubscribeLambda(
    private val repository: ContentRepositoryImpl,
    private val path: String,
    private val folderId: String,
    private val folderName: String
) {

    suspend operator fun invoke(producerScope: ProducerScope<Any>) {
        val docRef: ListenerRegistration? = null
        var listenerRegistration = docRef

        listenerRegistration = repository
            .userContentDocument(path.getFirstSegment(), path.getSecondSegment())
            .collection("folders")
            .document(folderId)
            .addSnapshotListener(
                FolderSnapshotListener(
                    producerScope,
                    repository,
                    path,
                    folderName
                )
            )

        // Keeps the producer alive until its channel closes, because without it the producer would
        // end right after registering; the block then detaches the listener so no snapshots arrive
        // after closing.
        producerScope.awaitClose {
            listenerRegistration?.remove()
            listenerRegistration = null
        }
    }
}
