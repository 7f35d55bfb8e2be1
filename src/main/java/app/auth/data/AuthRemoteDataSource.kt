/*
 * Creates an email-and-password Firebase account, suspending until the task completes and
 * returning the outcome as a Result rather than throwing.
 */
package app.auth.data

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class AuthRemoteDataSource {
    private val firebaseAuth by lazy { FirebaseAuth.getInstance() }

    suspend fun createUser(email: String, password: String): Result<Unit> {
        return kotlin.runCatching {
            val authResult = firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            if (authResult.user != null) {
                Result.success(Unit)
            } else {
                // A finished task with no user counts as failure; runCatching catches this and
                // returns it as a failed Result.
                throw IllegalStateException("User creation failed")
            }
            Unit
        }
    }
}
