/*
 * Copies the product with a price rebuilt from the captured item, not the argument, through
 * formatPrice then normalizeNumber; a blank price such as spaces becomes "0" first.
 */
package checkout

import app.ui.state.ProductPresentationModel

class UpdateEmojiOrDefault(private val presenter: CheckoutViewModel, private val item: ProductPresentationModel) : Function1<ProductPresentationModel, ProductPresentationModel> {
    override fun invoke(fieldModel: ProductPresentationModel): ProductPresentationModel =
        fieldModel.copy(price = presenter.normalizeNumber(
            presenter.formatPrice(if (item.price.isBlank()) "0" else item.price)
        ))
}
