/*
 * Keeps the checkout part of the view model's uiState in step with the loaded user record.
 * subscribe collects the repository's user flow, skips nulls, and hands each user to a private
 * collector. For each user, the collector sets isAdvancedForm from the user and sets the Google
 * Sheets and PayPal permissions from the action resolver. The write is a compare-and-set retry
 * loop, so a change other code makes to uiState between the read and the write is kept rather than
 * overwritten. subscribe suspends until the user flow completes.
 */
package checkout

import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.isAdvancedFormEnabled
import app.quota.QuotaStatus
import app.quota.ActionSpec
import app.ui.state.CheckoutPresentationModel
import app.ui.state.CheckoutViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class AdvancedFormStateSubscription(private val viewModel: CheckoutViewModel) {

    suspend fun subscribe() {
        // The flow holds null until the user's document has loaded.
        viewModel.userRepository.userFlow.filterNotNull()
            .collect(AdvancedFormStateEmitter(viewModel))
    }

    private class AdvancedFormStateEmitter(
        private val viewModel: CheckoutViewModel
    ) : FlowCollector<User> {

        override suspend fun emit(
            value: User
        ) = handleUser(value)

        private suspend fun handleUser(user: User) {
            with(
                viewModel.uiState
            ) {
                // Computed once per user, outside the loop, because it depends on the user and not
                // on the state snapshot; every retry reuses it.
                val isAdvancedEnabled =
                    user.isAdvancedFormEnabled()
                var state: CheckoutViewState
                var checkoutViewState: CheckoutPresentationModel
                var sheetsAllowed: Boolean
                // Each pass rereads value and both quota results; if compareAndSet finds that
                // uiState changed since that read, the loop starts over with the newer state.
                do {
                    state = value
                    checkoutViewState = state.checkout
                    sheetsAllowed = viewModel.actionResolver.load(
                        ActionSpec.GoogleSheetsIntegration
                    ) == QuotaStatus.Allowed
                } while (
                    !compareAndSet(
                        expect =
                            state,
                        update =
                            state.copy
                                (
                                    checkout
                                    = checkoutViewState.copy(
                                        isAdvancedForm = isAdvancedEnabled,
                                        connectToGoogleSheetAllowed = sheetsAllowed,

                                        connectToPaypalAllowed = viewModel.actionResolver.load(
                                            ActionSpec.PaypalIntegration
                                        ) == QuotaStatus.Allowed,
                                    )
                                )
                    )
                )
            }
        }

    }

}
