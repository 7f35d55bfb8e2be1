/*
 * Connects one product card to the view model. It binds every edit callback to this product,
 * animates the card's elevation while dragged, fires a drag haptic and decides whether the card
 * takes focus.
 */
package checkout

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import app.ui.state.Currency
import app.ui.state.ProductPresentationModel

@Composable
fun ReorderableProductItem(
    view: View,
    scrolling: MutableState<Boolean>,
    product: ProductPresentationModel,
    products: List<ProductPresentationModel>,
    viewModel: CheckoutViewModel,
    currencyType: Currency,
    state: ReorderableLazyListState,
    ctx: Context,
    firstAppear: MutableState<Boolean>,
    dragging: Boolean
) {

    val isDragging = animateDpAsState(
        targetValue = if (dragging) 16.dp else 0.dp
    )

    // vibrate once when a drag starts
    if (!firstAppear.value and dragging) {
        firstAppear.value = true
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    // a freshly added product with an empty label gets the focus once
    var isActive = false
    // Products are compared with equals, not by id. Example: after the add button sets scrolling,
    // a last row with an empty label clears the flag, so only this pass sees isActive true. If
    // that label is not empty, the flag stays set.
    if (scrolling.value && (product == products.lastOrNull())) {
        if (product.label.isEmpty()) {
            scrolling.value = false
            isActive = true
        }
    }

    val formatPrice = viewModel::formatPrice

    ProductItemEditor(
        product,
        currencyType,
        isActive,
        isDragging.value,
        state,
        { label ->
            viewModel.updateLabel(
                    product,
                    label,
                    ctx
            )
        },
        { description ->
            viewModel.updateDescription(
                    product,
                    description
            )
        },
        { price, count ->
            viewModel.updatePrice(
                    product,
                    price,
                    count
            )
        },
        { quantity, count ->
            viewModel.updateMaxQuantity(
                    product,
                    quantity,
                    count
            )
        },
        { viewModel.deleteProduct(product) },
        { focus -> viewModel.setPriceFocused(product, focus) },
        formatPrice
    )

}
