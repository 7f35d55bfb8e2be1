/*
 * Used as an update function, it returns a copy of the payment settings with "paypal" added to
 * paymentProviders, and it does not change the input.
 */
package checkout

import app.ui.state.PaymentSettingsPresentationModel

internal class PaypalOptionEnabler : (PaymentSettingsPresentationModel) -> PaymentSettingsPresentationModel {
    override fun invoke(
        paymentSettings: PaymentSettingsPresentationModel
    ): PaymentSettingsPresentationModel {
        return paymentSettings.copy(
            paymentProviders = paymentSettings.paymentProviders + "paypal"
        )
    }
}
