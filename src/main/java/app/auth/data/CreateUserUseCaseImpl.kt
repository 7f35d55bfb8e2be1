/*
 * Invokable use case that asks the repository to create an account, wrapping the call in
 * withMinimumDuration with this instance's Mutex and a 500 ms value.
 */
package app.auth.data

import app.timing.withMinimumDuration
import kotlinx.coroutines.sync.Mutex

class CreateUserUseCaseImpl(
    private val authRepository: AuthRemoteDataSource2,
) {
    /**
     * One Mutex per use-case instance, so only calls through the same instance share it.
     */
    private val scope = Mutex()
    private val timeoutMillis = 500L

    suspend operator fun invoke(
        email: String,
        password: String,
    ): Result<Unit> =
        withMinimumDuration(scope, timeoutMillis) {
            authRepository.createUser(email, password)
        }
}
