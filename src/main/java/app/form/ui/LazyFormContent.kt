/*
 * Fills the form's lazy list in a fixed order: a sticky header from StickyHeaderItem, one
 * MultipleChoiceItem row built from the title, fields and onSelect callback, one keyed row per
 * field rendered by FormFieldsItemContent, and a final row holding FormItemContent. The two
 * leading rows are why field positions in the list are offset by two. The reorder state, menu
 * state and field callbacks are passed straight through to each field row.
 */
package app.form.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import app.form.presentation.FormFieldPresentationModel
import app.form.presentation.FormNavigation
import app.form.presentation.FormStyle
import org.burnoutcrew.reorderable.ReorderableLazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.focus.FocusManager

class LazyFormContent(
    private val items: List<FormFieldPresentationModel>,
    private val dragState: ReorderableLazyListState,
    private val formState: FormNavigation,
    private val onSubmit: () -> Unit,
    private val onCancel: () -> Unit,
    private val title: String?,
    private val onSelect: (String) -> Unit,
    private val anchor: View,
    private val expanded: MutableState<Boolean>,
    private val onMove: (Int, String) -> Unit,
    private val onSwap: (Int, Boolean) -> Unit,
    private val onRemove: (Int) -> Unit,
    private val onReorder: (Int, FormStyle) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val menuContent: (Int, Int, String) -> Unit,
    private val onItemChanged: (Int, Int) -> Unit,
    private val context: Context,
    private val isDragging: MutableState<Boolean>,
    private val scrollState: FocusManager,
    private val onLoadMore: () -> Unit,
    private val errorState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    /**
     * stickyHeader is an experimental foundation API, so the opt-in is needed for it to compile.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // The header lambda is built with key 981056153 and tracking enabled, then retyped by
        // lazyContent to the content type stickyHeader expects.
        scope.stickyHeader(content =
            lazyContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(981056153, true, StickyHeaderItem(dragState, formState, items, onSubmit, onCancel)))
        )
        scope.item {
            with(MultipleChoiceItem(title, items, onSelect)) { Content() }
        }
        // Each row is keyed by the field's id, so ids must be unique or the lazy list throws on
        // duplicate keys; stable keys let a moved row keep its state. Field i sits at list index i
        // + 2, the offset that DragMoveHandler and DragRangeCheck subtract.
        scope.items(
            count = items.size,
            key = { index -> ValueExtractor()(items[index]) },
            contentType = { index -> NullLambda(items[index]) },
            itemContent = { index ->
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
                )(this, index)
            }
        )
        scope.item {
            val itemScope = this
            // The Box gives FormItemContent its box scope, while the surrounding lazy item scope
            // is its receiver; it also gets the focus manager held in scrollState, onLoadMore and
            // errorState.
            Box { with(itemScope) { FormItemContent(this@Box, scrollState, onLoadMore, errorState) } }
        }
    }
}

/**
 * The lowered [lambda] as the lazy list's composable type. A cast to a function type checks the
 * arity, which a composable lambda fails (its first interface is Function2).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> lazyContent(lambda: Any): T = lambda as T
