package app.form.ui

import androidx.compose.runtime.MutableState
import app.form.presentation.FormFieldPresentationModel
import org.burnoutcrew.reorderable.ReorderableLazyListState
import co.selnenia.blisskeyboard.data.models.content.FormFieldType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Field type change handler
 */
class FieldTypeChangeHandler(
    private val state: MutableState<Boolean>,
    private val onChange: (FormFieldType, String?) -> Unit,
    private val scope: CoroutineScope,
    private val dragState: ReorderableLazyListState,
    private val items: List<FormFieldPresentationModel>
) : (FormFieldType) -> Unit {
    override fun invoke(fieldType: FormFieldType) {
        val isSpecialType = fieldType == FormFieldType.TEXT_AREA ||
                fieldType == FormFieldType.MULTIPLE_CHOICE

        // True only for TEXT_AREA and MULTIPLE_CHOICE; every other type sets it false.
        state.value = isSpecialType

        // Special types start with an empty value
        val options: String? = if (isSpecialType) {
            ""
        } else {
            // null for other types is distinct from the empty string given to special types.
            null
        }

        onChange(fieldType, options)

        // Special types wait longer before the list is refreshed
        val delayMs = if (isSpecialType) 600L else 100L
        // Each call launches its own refresh. Rapid changes queue several refreshes, and each one
        // uses the items list passed at construction. Example: TEXT_AREA refreshes after 600 ms.
        scope.launch {
            delay(delayMs)
            // Two header rows come before the fields, so the new last field sits at items.size + 2.
            dragState.listState.animateScrollToItem(items.size + 2)
        }
    }
}
