package checkout

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chatbot.SimulatorFragment
import org.burnoutcrew.reorderable.ItemPosition
import kotlinx.coroutines.flow.update

/**
 * The constructor used fixes kind: 0 for a view with a presenter, 1 for a fragment with a
 * modifier. The changed argument is not stored.
 */
class DragReorderLambda private constructor(private val kind: Int, private val view: Any, private val model: Any) : Function2<Any?, Any?, Any?> {

    constructor(view: View, presenter: CheckoutViewModel) : this(0, view, presenter)

    constructor(fragment: SimulatorFragment, modifier: Modifier, changed: Int) : this(1, fragment, modifier)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (view as View).let {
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
        else -> (view as SimulatorFragment).let { f ->
            val iconPosMod = model as Modifier
            f.showAltIconImage(iconPosMod, p1 as Composer, updateChangedFlags(7))
        }
    }
}
