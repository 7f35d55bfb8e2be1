/*
 * Handles closing the inactive-board popup. It clears the selection and logs a close-click event
 * tagged with the source carried by the popup's effect.
 */
package app.garrinor

import analytics.board.BoardEvent
import analytics2.AnalyticsHelper
import app.effects.BoardEffect
import board.editor.CalvoRiaUiState

internal class ClosePopupClickAction(
    private val host: FolderFragment,
    private val state: CalvoRiaUiState,
) {
    operator fun invoke() {
        val viewModel = host.viewModel
        // This cast requires the state's one-time event to be ShowInactiveBoardDialog; any other
        // effect throws ClassCastException.
        val eventDetails =
            (state.oneTimeEvent as BoardEffect.ShowInactiveBoardDialog).eventSource
        viewModel.clearSelection()
        val event =
            BoardEvent(
                "app_inactive_board_popup_close_click",
                viewModel.board?.boardId.orEmpty(),
                eventDetails,
                viewModel.getAccessLabel(),
            )
        AnalyticsHelper.logAnalyticsEvent(event, false)
    }
}
