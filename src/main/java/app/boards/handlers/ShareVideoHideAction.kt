package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShareVideoHideAction(
    private val viewModel: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until the sheet's hide animation completes or is cancelled.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
