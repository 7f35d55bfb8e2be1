/*
 * Clears the view model's isFirstLoad flag for one second, then sets it back to true.
 */
package app.paywall

import kotlinx.coroutines.delay

class StartPaymentAction(
    val viewModel: PaywallViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isFirstLoad = false
        delay(1000L)
        viewModel.isFirstLoad = true
    }

}
