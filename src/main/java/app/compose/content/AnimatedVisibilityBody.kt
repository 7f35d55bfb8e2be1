/*
 * Draws one ActionButton inside an animated-visibility scope with no action index, key 0 and font
 * size 0, and passes onDismiss straight through.
 */
package app.compose.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import board.editor.CalvoRiaUiState
import app.menu.ActionButton
import unnamed.ColorTokens
import palette.ColorPalette

@Composable
private fun AnimatedVisibilityScope.AnimatedVisibilityBody(
    viewModel: CalvoRiaUiState,
    onDismiss: () -> Unit
) {
    // The background is the primary token colour when the board is active, and ColorToneG
    // otherwise.
    ActionButton(
        actionIndex = null,
        background = if(viewModel.boardActivationStatus.isActive)
            ColorTokens.primary else ColorPalette.ColorToneG,
        key = 0L,
        fontSizeIntValue = 0,
        onDismiss = onDismiss
    )
}
