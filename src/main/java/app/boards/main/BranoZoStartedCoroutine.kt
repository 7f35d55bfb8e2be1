/*
 * Turns monetization loading on, then marks BranoZo active in the view model's state flow.
 */
package app.boards.main

import kotlinx.coroutines.flow.update

class BranoZoStartedCoroutine(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        viewModel.monetizationRepository.setLoading(true)
        viewModel.branoZoState.update {
            it.copy(isBranoZoActive = true)
        }
    }

}
