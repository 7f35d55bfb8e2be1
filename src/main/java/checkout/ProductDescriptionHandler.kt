/*
 * Forwards each text edit for one product to the view model's updateOption, wrapped in a
 * SetTextLambda that holds the new text.
 */
package checkout

import app.ui.state.ProductPresentationModel

class ProductDescriptionHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel
) : (String) -> Unit {

    override fun invoke(p1: String) {
        with(viewModel) {
            updateOption(product,
                SetTextLambda(p1)
            )
        }
    }

}
