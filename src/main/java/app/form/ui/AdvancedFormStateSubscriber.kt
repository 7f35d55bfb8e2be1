/*
 * Keeps the form's view state in step with each loaded user: whether the advanced form is enabled,
 * and whether quota allows Google Sheets and PayPal integration. The subscriber collects the user
 * flow and passes each user to a collector. The collector writes the flags into the shared UI
 * state with a compare-and-set retry loop.
 */
package app.form.ui

import app.form.presentation.CreateFormViewState
import app.quota.ActionSpec
import app.quota.QuotaStatus
import co.selnenia.blisskeyboard.data.repository.user.model.User
import co.selnenia.blisskeyboard.data.repository.user.model.isAdvancedFormEnabled
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * Subscribes to user and update form state flow with advanced form information
 */
class AdvancedFormStateSubscriber( private val viewModel: FormViewModel ) {

    /**
     * Suspends for as long as the user flow keeps emitting, so it needs its own coroutine.
     */
    suspend fun subscribe() {
        // The flow holds null until the user's document has loaded.
        viewModel.userRepository.userFlow.filterNotNull().collect( AdvancedFormCollector(viewModel) )
    }

    class AdvancedFormCollector(
        private val  viewModel :FormViewModel
    ) : FlowCollector<User> {

        override suspend fun emit(value: User) {
            collectUser(value)
        }

        /**
         * Update form status based on local value and quota action status
         * Implement kinda CAS (compare and set)
         */
        suspend fun collectUser(user: User ) {
            val isAdvancedForm = user.isAdvancedFormEnabled()

            viewModel.uiState.apply {
                var currentValue = value as CreateFormViewState
                // Google status is read once before the loop and again only after a failed write,
                // while PayPal is read on every attempt.
                var connectToGoogle = viewModel.actionResolver.load(ActionSpec.GoogleSheetsIntegration) == QuotaStatus.Allowed

                while (true) {
                    val connectToPaypal = viewModel.actionResolver.load(ActionSpec.PaypalIntegration) == QuotaStatus.Allowed
                    val newValue = currentValue.copy(
                        form = currentValue.form.copy(
                            isAdvancedForm = isAdvancedForm,
                            connectToGoogleSheetAllowed = connectToGoogle,
                            connectToPaypalAllowed = connectToPaypal
                        )
                    )

                    // Succeeds only if the state still equals currentValue. If another writer
                    // changed it in between, the loop rereads the state and the quotas and tries
                    // again, so that writer's changes are kept rather than overwritten.
                    val wasSet = compareAndSet(currentValue, newValue)
                    if (wasSet) {
                        break
                    }

                    currentValue = value as CreateFormViewState
                    connectToGoogle = viewModel.actionResolver.load(ActionSpec.GoogleSheetsIntegration) == QuotaStatus.Allowed
                }
            }
        }
    }
}
