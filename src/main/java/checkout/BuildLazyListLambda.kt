/*
 * Fills a reorderable checkout LazyList in a fixed order: one plain item with the sticky-header
 * content, then one row per product, then a sticky header with the add button. Most constructor
 * values are only handed on to StickyHeaderContent, ProductListItems and HeaderItem, and
 * dragDisplayStyle is the shared reorder state that all three receive.
 */
package checkout

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.state.Currency
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.ui.state.PaymentSettingsPresentationModel
import app.ui.state.ProductPresentationModel
import kotlinx.coroutines.CoroutineScope
import ui.compose.DialogState

class BuildLazyListLambda(
    private val list: List<ProductPresentationModel>,
    private val dragDisplayStyle: ReorderableLazyListState,
    private val title: DialogState,
    private val onSpaceRequired: () -> Unit,
    private val onSpaceReleased: () -> Unit,
    private val productListener: Currency,
    private val showImagePickDialog: MutableState<PaymentSettingsPresentationModel>,
    private val product: MutableState<ProductPresentationModel>,
    private val chatbotView: View,
    private val viewState: MutableState<CheckoutState>,
    private val presenter: CheckoutViewModel,
    private val context: Context,
    private val productImageMap: MutableState<PageState>,
    private val coroutineScope: CoroutineScope,
    private val onTitleChanged: () -> Unit
) : Function1<LazyListScope, Unit> {
    /**
     * The helpers are rebuilt from the captured values on each call, so they all see the product
     * list that this object was built with.
     */
    override fun invoke(scope: LazyListScope) {
        val headerContent = StickyHeaderContent(
            dragDisplayStyle,
            list,
            title,
            onSpaceRequired,
            onSpaceReleased,
            productListener,
            showImagePickDialog,
            product
        )
        // This item takes list index 0, so product rows sit at index i + 1, e.g. the first product
        // at 1; the drag callbacks subtract 1 for this.
        scope.item { headerContent() }
        val productItem = ProductListItems(
            list,
            dragDisplayStyle,
            chatbotView,
            viewState,
            list,
            presenter,
            productListener,
            context,
            productImageMap
        )
        // The key function is built around SwitchLambdaC kind 0, which reads a product's id, so
        // each row is keyed by its product as rows move.
        scope.items(
            count = list.size,
            key = IndexedProductMapper(SwitchLambdaC(0), list),
            contentType = IndexedListMapper(list, NullResultFunction),
            itemContent = { productItem(it) }
        )
        // Emitted after every product row, so with three products this header sits at index 4;
        // onTitleChanged is its add-button handler.
        scope.stickyHeader {
            HeaderItem(
                presenter = presenter,
                visible = dragDisplayStyle,
                pageState = viewState,
                onAddButtonClick = onTitleChanged,
                coroutineScope = coroutineScope
            )
        }
    }
}
