/*
 * Copies payment settings with minimumOrder set to text run through the view model's formatPrice
 * and then normalizeNumber, in that order.
 */
package checkout

import app.ui.state.PaymentSettingsPresentationModel

class UpdateTextLambda(private val presenter: CheckoutViewModel, private val text: String) : Function1<PaymentSettingsPresentationModel, PaymentSettingsPresentationModel> {
    override fun invoke(p: PaymentSettingsPresentationModel) =
        p.copy(minimumOrder = presenter.normalizeNumber(presenter.formatPrice(text)))
}
