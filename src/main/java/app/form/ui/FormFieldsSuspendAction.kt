/*
 * Waits a fixed time, then scrolls the reorderable form list to a position past its fields.
 */
package app.form.ui

import app.form.presentation.FormFieldPresentationModel
import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.delay

class FormFieldsSuspendAction (
    private val delay: Long,
    private val formState: ReorderableLazyListState,
    private val text: List<FormFieldPresentationModel>
) {

    suspend fun execute() {
        delay(delay)
        // For example, with two fields this scrolls to item index 5.
        formState.listState.scrollToItem(text.size + 3)
    }
}
