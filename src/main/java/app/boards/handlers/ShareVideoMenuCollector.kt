/*
 * Watches the sheet's current value and hands each distinct value to a
 * ShareVideoMenuStateCollector, which cancels the download when the sheet hides.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow

internal class ShareVideoMenuCollector(
    private val viewModel: ModalBottomSheetState,
    private val controller: ShareVideoViewModel
) {
    suspend fun run() {
        snapshotFlow { viewModel.currentValue }
            .collect(ShareVideoMenuStateCollector(controller = controller))
    }
}
