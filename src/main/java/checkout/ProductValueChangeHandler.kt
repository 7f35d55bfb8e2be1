/*
 * Records a chosen option for products. If the string equals the localized "all" resource, every
 * product in the view model's checkoutState gets it as selectedOption. In either case, the product
 * with the same id in uiState's checkout then gets it through a compare-and-set retry loop, so
 * concurrent uiState changes are not lost.
 */
package checkout

import co.selnenia.blisskeyboard.R

import android.content.Context
import app.ui.state.CheckoutViewState
import app.ui.state.ProductPresentationModel

class ProductValueChangeHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel,
    private val context: Context?
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // context must be non-null here; the !! throws otherwise.
        val isAll = p1 ==
            context!!.getString(R.string.all)
        with(viewModel) {
            if (isAll) {
                val state = checkoutState
                val products = state.products.map { it.copy(selectedOption = p1) }
                checkoutState = state.copy(products = products)
            }
            with(uiState) {
                var state2: CheckoutViewState
                do {
                    state2 = value
                    // The product list is read from the same snapshot on every attempt
                    val currentProducts = state2.checkout.products
                    val products2 =
                        currentProducts.map {
                            // Only the entry with a matching id is replaced, built from the
                            // current entry in the snapshot.
                            if (it.id ==
                                product.id
                            ) it.copy(selectedOption = p1)
                            else it
                        }
                    // Only checkout.products is replaced; the rest of the state is copied from the
                    // snapshot. If no id matches, the list is unchanged but is still written.
                    val newState = state2.copy(
                        checkout = state2.checkout.copy(
                            products = products2
                        )
                    )
                } while (!compareAndSet(state2, newState))
            }
        }
    }

}
