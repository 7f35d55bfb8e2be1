package app.pages

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in the page editor's snackbar; launched when a blocking message stops an action. */
class ErrorMessageEffect(
    private val host: SnackbarHostState,
    private val message: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showSnackbar(message)
    }
}
