package app.garrinor

import board.editor.CalvoRiaUiState

/**
 * State update run by CalvoRiaViewModel.onPostMessageBannerClosed.
 *
 * Asks the view model for the banner to show next and stores it as
 * `bannerState`.
 *
 * Captured refs: [viewModel].
 */
internal class PostMessageBannerClosedContinuation(
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * The banner is recomputed rather than cleared, so closing one banner can bring up the next
     * one.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        val newBanner = viewModel.getBannerState()
        return state.copy(bannerState = newBanner)
    }
}
