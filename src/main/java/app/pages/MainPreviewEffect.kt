package app.pages

import R.T1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend effect body tied to a single sheet state instance.
 */
class MainPreviewEffect(private val sheetState: T1_2) : suspend (CoroutineScope) -> Unit {
    // Runs the sheet state's suspending transition
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.c()
    }
}
