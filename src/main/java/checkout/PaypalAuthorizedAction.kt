package checkout

import app.timing.setPreferenceFlag
import analytics2.AnalyticsHelper
import app.ui.state.CheckoutViewState
import app.ui.state.PaymentState

class PaypalAuthorizedAction(
    private val viewModel: CheckoutViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        var checkoutViewState: CheckoutViewState
        // Retry loop: if another writer changes uiState between the read and compareAndSet, the
        // copy is rebuilt, so that change is not overwritten.
        do {
            checkoutViewState = viewModel.uiState.value
            val newState = checkoutViewState.copy(
                paymentState = PaymentState.PaymentLoading
            )
        } while (
            !viewModel.uiState.compareAndSet(checkoutViewState, newState)
        )
        // Polls using the current board, page and session ids.
        viewModel.boardUid
            .let { uid ->
                CheckoutViewModel.pollIntegrationStatus(
                    viewModel, uid, viewModel.pageUid, viewModel.sessionUid
                )
            }
        viewModel.applyAction(AddFileUrisAction())
        setPreferenceFlag(
            "app_paypal_integration_success",
            AnalyticsHelper.instance, false
        )
    }

}
