/*
 * Removes one product from the checkout's product list with update on the view model's state flow,
 * which retries the copy if the state changes concurrently.
 */
package checkout

import app.ui.state.ProductPresentationModel
import kotlinx.coroutines.flow.update

internal class ProductRemovalAction(
    private val viewModel: CheckoutViewModel,
    private val productId: ProductPresentationModel
) : () -> Unit {
    override fun invoke() {
        val pageState = viewModel.uiState
        pageState.update {
            val currentProducts = it.checkout.products.toMutableList()
            // Only the first element equal to the model is removed; if none matches, the unchanged
            // list is republished.
            currentProducts.remove(productId)
            it.copy(checkout = it.checkout.copy(products = currentProducts))
        }
    }
}
