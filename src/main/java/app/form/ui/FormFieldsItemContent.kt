package app.form.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.form.presentation.FormFieldPresentationModel
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Renders one reorderable row and hands every callback to FormFieldItem unchanged.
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
    private val onCheckedChange: (Int, Int) -> Unit,
    private val onDeleteField: (Int) -> Unit,
    private val onValueChange: (Int, Int, String) -> Unit,
    private val onRemove: (Int, Int) -> Unit,
    private val context: Context,
    private val stateHolder: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must be a valid position in items, or the lookup throws.
        val field = items[index]
        // The label doubles as the drag key, so two fields with the same label cannot be told
        // apart while one is dragged.
        val key: Any = field.label

        // With index null the row is matched to the dragged item by key, and orientationLocked
        // false lets it follow the pointer on both axes.
        scope.ReorderableItem(
            menuState,
            key = key,
            index = null,
            orientationLocked = false
        ) {

            // Parameter names differ on each side, so keep the pairing by position when changing
            // either signature.
            FormFieldItem(
                rootView = anchorView,
                field = field,
                focusRequested = selectedState,
                fields = fieldList,
                options = menuState,
                onTextChanged = onItemAction,
                onCheckedChanged = onSelect,
                onDelete = onLabelChange,
                onRowEdit = onCheckedChange,
                onSelected = onDeleteField,
                onOptionEdited = onValueChange,
                onIndexChanged = onRemove,
                context = context,
                hapticFired = stateHolder
            )
        }
    }
}
