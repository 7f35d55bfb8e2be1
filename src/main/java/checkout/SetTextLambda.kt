/*
 * Returns a copy of the product whose label is the text given at construction.
 */
package checkout

import app.ui.state.ProductPresentationModel

class SetTextLambda(private val text: String) : Function1<ProductPresentationModel, ProductPresentationModel> {
    override fun invoke(fieldModel: ProductPresentationModel): ProductPresentationModel =
        fieldModel.copy(label = text)
}
