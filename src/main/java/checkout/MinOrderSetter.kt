/*
 * Returns a copy of the payment settings with shippingFees set to the stored value and
 * shippingFeesCursorPosition set to the stored length.
 */
package checkout

import app.ui.state.PaymentSettingsPresentationModel

class MinOrderSetter(private val value: String, private val length: Int) : (PaymentSettingsPresentationModel) -> PaymentSettingsPresentationModel {
    override fun invoke(p1: PaymentSettingsPresentationModel): PaymentSettingsPresentationModel {
        return p1.copy(shippingFees = this.value, shippingFeesCursorPosition = this.length)
    }
}
