package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShareVideoMenuDismissAction(
    private val viewModel: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends until the hide animation finishes; cancelling the caller interrupts it.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
