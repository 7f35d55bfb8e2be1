/*
 * Registers a UserDataListener for this producer on the user's settings/parameters document, and
 * removes it when the producer closes.
 */
package app.data.user

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit?>.listenPersonalLinksParams(
    repository: UserRepositoryImpl,
    userId: String
) {
    // Removes a listener left by an earlier call before the field is overwritten.
    repository.membersListener?.remove()

    val ref = repository
        .userDocument(userId)
        .collection("settings")
        .document("parameters")

    repository.membersListener = ref.addSnapshotListener(
        UserDataListener(
            repository,
            this
        )
    )
    awaitClose {
        repository.membersListener?.remove()
        repository.membersListener = null
    }
}
