/*
 * Adds an AuthStateCallback for this producer to the repository's auth instance, then suspends
 * until the producer closes and runs a CancelUploadCallback as the close handler.
 */
package app.data.user

import app.ui.uploadvideo.CancelUploadCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<String?>.observeUserId(repository: UserRepositoryImpl) {

    val authStateListener = AuthStateCallback(this)

    repository.authLazy.value
        .addAuthStateListener(authStateListener)

    val callback = CancelUploadCallback(1, repository, authStateListener)

    awaitClose(callback)
}
