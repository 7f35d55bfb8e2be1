/*
 * Runs once PayPal is authorized, in this order: sets the checkout settings to the loading state,
 * polls integration status for the current board, page and session, enables the PayPal option
 * through updatePaymentSettings, then logs a success analytics event.
 */
package checkout

import app.analytics2.toEvent
import analytics2.AnalyticsHelper
import app.ui.state.CheckoutViewState
import app.ui.state.PaymentState

class PaypalAuthorizedAction(
    private val viewModel: CheckoutViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        var checkoutViewState: CheckoutViewState
        // Retried until compareAndSet succeeds, so fields another caller changes in uiState at the
        // same time are kept.
        do {
            checkoutViewState = viewModel.uiState.value
            val newState = checkoutViewState.copy(
                checkoutSettingsState = PaymentState.Loading.INSTANCE
            )
        } while (
            !viewModel.uiState.compareAndSet(checkoutViewState, newState)
        )
        viewModel.boardUid
            .let { uid ->
                viewModel.pollIntegrationStatus(
                    uid, viewModel.pageUid, viewModel.sessionUid
                )
            }
        viewModel.updatePaymentSettings(PaypalOptionEnabler())
        AnalyticsHelper.logAnalyticsEvent("app_paypal_integration_success".toEvent(), false)
    }

}
