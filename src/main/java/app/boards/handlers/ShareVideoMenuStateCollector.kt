/*
 * Cancels the controller's download job each time the observed sheet value is Hidden; it ignores
 * every other value.
 */
package app.boards.handlers

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.FlowCollector

internal class ShareVideoMenuStateCollector(
    private val controller: ShareVideoViewModel
) : FlowCollector<ModalBottomSheetValue> {
    override suspend fun emit(value: ModalBottomSheetValue) {
        if (value == ModalBottomSheetValue.Hidden) {
            // A null job leaves nothing to cancel.
            controller.downloadJob?.cancel(null)
        }
    }
}
