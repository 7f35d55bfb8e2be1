/*
 * Copies the product with maxQuantity set to text and maxQuantityCursorPosition read from the
 * IntRef at each call, so later writes to the ref are seen.
 */
package checkout

import app.ui.state.ProductPresentationModel
import kotlin.jvm.internal.Ref

class SetTextAndIndexLambda(private val text: String, private val index: Ref.IntRef) : Function1<ProductPresentationModel, ProductPresentationModel> {
    override fun invoke(fieldModel: ProductPresentationModel): ProductPresentationModel =
        fieldModel.copy(maxQuantity = text, maxQuantityCursorPosition = index.element)
}
