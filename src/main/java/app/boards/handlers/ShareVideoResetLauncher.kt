/*
 * Starts ShareVideoResetAction in a new coroutine of the given scope. run therefore returns at
 * once, before the sheet has hidden or the progress has been reset.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareVideoResetLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ModalBottomSheetState,
    private val progressState: MutableState<Int>
) {
    fun run() {
        scope.launch {
            ShareVideoResetAction(
                viewModel = viewModel,
                progressState = progressState
            ).run()
        }
    }
}
