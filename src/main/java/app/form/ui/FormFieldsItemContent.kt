/*
 * Renders one row of the reorderable field list. It takes the field at the given index, wraps it
 * in a drag-aware item keyed by the field id, and draws a FormFieldItem with the drag flag. Every
 * row callback is rewired to report this row's index.
 */
package app.form.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormStyle
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Shared by every row: only items is indexed, while fieldList, menuState and both MutableState
 * flags are passed unchanged to each row.
 */
internal class FormFieldsItemContent(
    private val items: List<FormFieldPresentationModel>,
    private val menuState: ReorderableLazyListState,
    private val anchorView: View,
    private val selectedState: MutableState<Boolean>,
    private val fieldList: List<FormFieldPresentationModel>,
    private val onItemAction: (Int, String) -> Unit,
    private val onSelect: (Int, Boolean) -> Unit,
    private val onLabelChange: (Int) -> Unit,
    private val onCheckedChange: (Int, FormStyle) -> Unit,
    private val onDeleteField: (Int) -> Unit,
    private val onValueChange: (Int, Int, String) -> Unit,
    private val onRemove: (Int, Int) -> Unit,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>
) {

    /**
     * Each row callback drops the position it reports and uses this index instead. Option edits
     * swap their arguments, so editing option 2 to "Red" calls onValueChange(index, 2, "Red").
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must lie within items, or get throws IndexOutOfBoundsException.
        val field = items[index]
        // The drag key is the same id the lazy list keys the row by, so the dragged row is found.
        val key: Any = field.id

        // With index null, the library marks a row as dragging by comparing its key with the
        // dragged key; orientationLocked false lets the row follow the pointer on both axes.
        scope.ReorderableItem(
            menuState,
            key = key,
            index = null,
            orientationLocked = false
        ) { isDragging ->

            FormFieldItem(
                rootView = anchorView,
                field = field,
                focusRequested = selectedState,
                fields = fieldList,
                options = menuState,
                onTextChanged = { _, value -> onItemAction(index, value) },
                onCheckedChanged = { _, value -> onSelect(index, value) },
                onDelete = { onLabelChange(index) },
                onRowEdit = { _, style -> onCheckedChange(index, style) },
                onSelected = { onDeleteField(index) },
                onOptionEdited = { _, value, option -> onValueChange(index, option, value) },
                onIndexChanged = { _, option -> onRemove(index, option) },
                context = context,
                hapticFired = stateHolder
            )(this, isDragging)
        }
    }
}
