/*
 * When the product is deselected, updates its option in the view model through UrlChangeLambda;
 * selecting it does nothing.
 */
package checkout

import app.ui.state.ProductPresentationModel

internal class ProductSelectionHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (!selected) {
            viewModel.updateOption(product, UrlChangeLambda(viewModel, product))
        }
    }
}
