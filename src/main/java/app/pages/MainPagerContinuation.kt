package app.pages



import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched from the main pager that runs the state's suspending action
class MainPagerContinuation(private val state: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the action finishes. Its exceptions reach the launching coroutine.
        state.hide()
    }
}
