/*
 * Handles an edited numeric field for one product. Text with any non-digit match is dropped with
 * no update. Otherwise leading zeros are stripped, the cursor index is lowered by the number of
 * zeros removed, and both go to updateOption.
 */
package checkout

import app.ui.state.ProductPresentationModel
import kotlin.jvm.internal.Ref

class ProductNumericInputHandler(
    private val viewModel: CheckoutViewModel,
    private val product: ProductPresentationModel
) : (String, Int) -> Unit {

    override fun invoke(p1: String, p2: Int) {
        val ref =
            Ref.IntRef().apply {
                element = p2
            }
        if (NonDigitPattern.NON_DIGITS.find(p1) == null) {
            val sanitized = p1.trimStart('0')
            // minOf stops the index going below zero, e.g. "000" at index 1 strips three zeros but
            // subtracts only 1, leaving "" at index 0.
            if (sanitized.
                length < p1.length) {
                // Lowered by the stripped zeros before it, e.g. "007" at index 3 gives 1.
                ref.element -= minOf(ref.element, p1.length - sanitized.length)
            }
            with(viewModel) {
                updateOption(product,
                    SetTextAndIndexLambda(sanitized, ref)
                )
            }
        }
    }

}
