/*
 * Turns an optional signed-in user id into a flow of Result<User?>. With no id it emits one
 * success(null); otherwise it maps the user document's Firestore snapshots to User through
 * UserFlow and wraps each as success.
 */
package app.data.user

import co.selnenia.blisskeyboard.data.repository.user.model.User
import com.google.firebase.firestore.snapshots
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal fun UserRepositoryImpl.currentUserFlatMap(currentUserId: String?): Flow<Result<User?>> {
    Timber.i(UserRepositoryImpl.TAG)
    Timber.h("observeCurrentUser - current user id = $currentUserId")

    return if (currentUserId == null) {
        flowOf(Result.success(null))
    } else {
        UserFlow(
            userDocument(currentUserId).snapshots()
        )
            .map { Result.success(it) }
            .catch { emit(Result.failure(it)) }
            .flowOn(dispatcher)
            .onEach { }
    }
}
