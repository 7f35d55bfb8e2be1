package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShareVideoMenuOpenAction(
    private val viewModel: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Hides the sheet, like the dismiss and close actions; suspends until hidden.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
