package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class ShareVideoMenuCloseAction(
    private val viewModel: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Same as ShareVideoMenuDismissAction: suspends until the sheet is hidden.
     */
    suspend fun run() {
        viewModel.hide()
    }
}
