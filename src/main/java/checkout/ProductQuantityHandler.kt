package checkout

import app.ui.state.ProductPresentationModel

class ProductQuantityHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel
) : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        with(viewModel) {
            // The typed text is kept as it is unless isMalformedDecimal reports it against the
            // product price; leaving the field formats it.
            p1.let {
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
