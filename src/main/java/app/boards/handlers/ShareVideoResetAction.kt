/*
 * Hides the sheet and, only after hide returns, sets progress to -1, the same value the observer
 * writes on Hidden.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

internal class ShareVideoResetAction(
    private val viewModel: ModalBottomSheetState,
    private val progressState: MutableState<Int>
) {
    suspend fun run() {
        viewModel.hide()
        progressState.value = -1
    }
}
