/*
 * Copies payment settings with shippingFees set to title after formatPrice and then
 * normalizeNumber on the view model, in that order.
 */
package checkout

import app.ui.state.PaymentSettingsPresentationModel

class UpdateTitleLambda(private val presenter: CheckoutViewModel, private val title: String) : Function1<PaymentSettingsPresentationModel, PaymentSettingsPresentationModel> {
    override fun invoke(p: PaymentSettingsPresentationModel) =
        p.copy(shippingFees = presenter.normalizeNumber(presenter.formatPrice(title)))
}
