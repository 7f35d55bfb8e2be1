package app.form.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormNavigation
import org.burnoutcrew.reorderable.ReorderableLazyListState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager

class LazyFormContent(
    private val items: List<FormFieldPresentationModel>,
    private val dragState: ReorderableLazyListState,
    private val formState: FormNavigation,
    private val onSubmit: () -> Unit,
    private val onCancel: () -> Unit,
    private val title: String,
    private val onSelect: (MultipleChoiceOption) -> Unit,
    private val anchor: View,
    private val expanded: MutableState<Boolean>,
    private val onMove: (Int, Int) -> Unit,
    private val onSwap: (Int, Int) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onReorder: (String, String) -> Unit,
    private val onItemClick: (FormFieldPresentationModel) -> Unit,
    private val menuContent: (ColumnScope, Composer, Int) -> Unit,
    private val onItemChanged: (Int, FormFieldPresentationModel) -> Unit,
    private val context: Context,
    private val isDragging: MutableState<Boolean>,
    private val scrollState: FocusManager,
    private val onLoadMore: () -> Unit,
    private val errorState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * Two items come before the fields, StickyHeaderItem and then MultipleChoiceItem, so field
     * rows start at list index 2. DragMoveHandler and DragRangeCheck both subtract that 2, so
     * adding or removing an item before the fields must update both.
     */
    override fun invoke(scope: LazyListScope) {
        scope.i(
            ComposableLambdaImpl(981056153, true, StickyHeaderItem(dragState, formState, items, onSubmit, onCancel))
        )
        scope.f(
            ComposableLambdaImpl(1637844182, true, MultipleChoiceItem(title, items, onSelect))
        )
        // Keys come from field ids, so the lazy list keeps each field's state while rows are
        // reordered.
        scope.items(
            count = items.size,
            key = IndexedListInvoker(ValueExtractor(), items),
            contentType = ListIndexInvoker(items, NullLambda),
            itemContent = ComposableLambdaImpl(
                -632812321,
                true,
                FormFieldsItemContent(
                    items,
                    dragState,
                    anchor,
                    expanded,
                    items,
                    onMove,
                    onSwap,
                    onRemove,
                    onReorder,
                    onItemClick,
                    menuContent,
                    onItemChanged,
                    context,
                    isDragging
                )
            )
        )
        scope.f(
            ComposableLambdaImpl(2134953997, true, FormItemContent(errorState, onLoadMore, scrollState))
        )
    }
}
