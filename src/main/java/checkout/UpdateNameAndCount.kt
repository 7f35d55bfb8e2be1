/*
 * Copies the product with price set to name and priceCursorPosition set to count, stored as given,
 * with no formatting.
 */
package checkout

import app.ui.state.ProductPresentationModel

class UpdateNameAndCount(private val name: String, private val count: Int) : Function1<ProductPresentationModel, ProductPresentationModel> {
    override fun invoke(fieldModel: ProductPresentationModel): ProductPresentationModel =
        fieldModel.copy(price = name, priceCursorPosition = count)
}
