package app.form.ui

import app.form.presentation.FormFieldPresentationModel
import app.reorder.FolderStyle
import kotlinx.coroutines.delay

class FormFieldsSuspendAction (
    private val delay: Long,
    private val formState: FolderStyle,
    private val text: List<FormFieldPresentationModel>
) {

    suspend fun execute() {
        // Waits the given number of milliseconds before scrolling.
        delay(delay)
        // Targets three items past the field count; with 2 fields it scrolls to item 5.
        formState.listState.scrollToItem(text.size + 3)
    }
}
