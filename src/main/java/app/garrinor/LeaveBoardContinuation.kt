/*
 * Has the repository take the current user off the board by email, and does nothing when the user
 * or the email is missing.
 */
package app.garrinor

import kotlinx.coroutines.CoroutineScope

class LeaveBoardContinuation(private val viewModel: CalvoRiaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.currentUser ?: return

        val email = user.getEmail() ?: return

        val repo = viewModel.calvoRiaRepository
        repo.leaveBoard(email)
    }
}
