/*
 * Calls the view model's activateBoard and branches on whether the result is blocked. A blocked
 * result clears the selection and sends an upsell event from the board screen. Any other result
 * queues the activate-board dialog through a state update. Both paths then log an activation click
 * event.
 */
package app.garrinor

import analytics.board.BoardActivateConfirmClickEvent
import analytics2.AnalyticsHelper
import app.monetization.UpsellSource
import kotlinx.coroutines.CoroutineScope

internal class ActivateBoardCoroutine(
    private val viewModel: CalvoRiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [run] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // check if it is possible to activate
        val result = viewModel.activateBoard()

        if (result.isBlocked) {
            viewModel.clearSelection()
            viewModel.sendEvent(UpsellSource.BoardScreen)
        } else {
            viewModel.updateUiState(ActivateBoardResetCoroutine()::invoke)
        }

        // The status label comes from the same result, so it always matches the branch taken
        // above.
        val event =
            BoardActivateConfirmClickEvent(
                "app_board_activate_click",
                viewModel.board?.boardId.orEmpty(),
                "board",
                viewModel.getAccessLabel(),
                if (result.isBlocked) "blocked" else "enabled",
            )
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }
}
