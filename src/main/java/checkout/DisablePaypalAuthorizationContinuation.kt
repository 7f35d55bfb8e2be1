/*
 * Disconnects PayPal authorization for the checkout. It first marks the UI state as disconnecting,
 * then asks the content repository to disable authorization. On success it logs an analytics event
 * and restarts integration status polling. Both state writes use compare-and-set retry loops, so a
 * concurrent write to uiState is not overwritten.
 */
package checkout

import analytics2.AnalyticsHelper
import app.analytics2.toEvent
import app.ui.state.PaymentState

suspend fun disablePaypalAuthorization(receiver: CheckoutViewModel) {
    // Retries until no other writer changed uiState between the read and the swap.
    do {
        val value = receiver.uiState.value
    } while (!receiver.uiState.compareAndSet(value, value.copy(checkoutSettingsState = PaymentState.DisconnectingPayPal.INSTANCE)))
    // Suspends until the repository answers.
    val disconnected = receiver.contentRepository.disablePaypalAuthorization()
    if (disconnected) {
        AnalyticsHelper.logAnalyticsEvent("app_checkout_disconnect".toEvent(), false)
        receiver.pollIntegrationStatus(receiver.boardUid, receiver.pageUid, receiver.sessionUid)
    }
    // Re-reads state on every try. The PayPal flag is cleared only when disconnected is true,
    // but the status always ends as PaymentSuccess.
    while (true) {
        val value2 = receiver.uiState.value
        val copy = value2.copy(
            checkoutSettingsState = PaymentState.PaymentSuccess.INSTANCE,
            checkout = if (disconnected) {
                val checkoutSettings = value2.checkout.checkoutSettings
                value2.checkout.copy(checkoutSettings = checkoutSettings.copy(paymentSettings = checkoutSettings.paymentSettings.copy(isPaypalAuthorized = false)))
            } else {
                value2.checkout
            },
        )
        if (receiver.uiState.compareAndSet(value2, copy)) {
            return
        }
    }
}
