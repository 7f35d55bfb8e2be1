/*
 * Returns a copy of the UI state whose one-time event shows the activate-board dialog.
 */
package app.garrinor

import board.editor.CalvoRiaUiState
import app.effects.BoardEffect

internal class ActivateBoardResetCoroutine {
    operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(
            oneTimeEvent = BoardEffect.ShowActivateBoardDialog,
        )
}
