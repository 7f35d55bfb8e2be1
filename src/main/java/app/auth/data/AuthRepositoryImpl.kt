/*
 * Repository that hands account creation to AuthRemoteDataSource and runs that call on the IO
 * dispatcher, returning its Result unchanged.
 */
package app.auth.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("ktlint:standard:function-naming")
class AuthRepositoryImpl(
    private val authRemoteDataSource: AuthRemoteDataSource,
) : AuthRemoteDataSource2 {
    override suspend fun createUser(
        email: String,
        password: String,
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            authRemoteDataSource.createUser(email, password)
        }
}
