package checkout

import app.ui.state.ProductPresentationModel

class ProductQuantityHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel
) : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        with(viewModel) {
            // The input is formatted first; if isMalformedDecimal reports it against the product
            // price, the product is left unchanged.
            formatPrice(p1).let {
                if (!isMalformedDecimal(
                        it, product.price
                    )
                ) updateOption(
                    product,
                    UpdateNameAndCount(
                        it, p2
                    )
                )
            }
        }
    }

}
