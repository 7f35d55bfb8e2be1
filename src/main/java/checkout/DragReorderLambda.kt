package checkout

import android.view.HapticFeedbackConstants
import android.view.View
import org.burnoutcrew.reorderable.ItemPosition
import kotlinx.coroutines.flow.update

/**
 * Moves a dragged product in the checkout's product list, with a haptic tick. (SimulatorFragment
 * recomposes its own showAltIconImage, so no restart lambda for it is kept here.)
 */
class DragReorderLambda private constructor(private val kind: Int, private val view: Any, private val model: Any) : Function2<Any?, Any?, Any?> {

    constructor(view: View, presenter: CheckoutViewModel) : this(0, view, presenter)

    override fun invoke(p1: Any?, p2: Any?): Any? = (view as View).let {
            val presenter = model as CheckoutViewModel
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // ItemPosition indices run one ahead of product positions, so index 3 maps to products[2].
            val from = (p1 as ItemPosition).index - 1
            val to = (p2 as ItemPosition).index - 1
            val uiState = presenter.uiState
            val products = uiState.value.checkout.products.toMutableList()
            // Removing first and then inserting moves a single product; e.g. moving from 0 to 2
            // turns [A,B,C] into [B,C,A]. An out-of-range index throws.
            products.add(to, products.removeAt(from))
            uiState.update { state ->
                state.copy(checkout = state.checkout.copy(products = products))
            }
        }
}
