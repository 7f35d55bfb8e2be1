/*
 * Wraps the product at the given index in a ReorderableItem so the library can drag it, and passes
 * the drag flag on to the card.
 */
package checkout

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.ReorderableItem
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel

@Composable
fun LazyItemScope.ProductListItems(
    index: Int,
    products: List<ProductPresentationModel>,
    pageState: ReorderableLazyListState,
    view: View,
    scrolling: MutableState<Boolean>,
    items: List<ProductPresentationModel>,
    viewModel: CheckoutViewModel,
    currencyType: Currency,
    ctx: Context,
    firstAppear: MutableState<Boolean>
) {

    val item = products[index]

    // Keyed by product id with no index, so the id must equal the LazyColumn key for this row.
    ReorderableItem(
        pageState, item.id, index = null, orientationLocked = false
    ) { dragging ->

        ReorderableProductItem(
            view, scrolling, item, items, viewModel, currencyType, pageState, ctx, firstAppear, dragging
        )

    }

}
