package app.auth.data

/**
 * Creates e-mail and password accounts; AuthRepositoryImpl serves it and CreateUserUseCaseImpl
 * calls it. (AuthRemoteDataSource2.java is the compiled form of this interface and stays out of
 * the build.)
 */
interface AuthRemoteDataSource2 {
    suspend fun createUser(email: String, password: String): Result<Unit>
}
