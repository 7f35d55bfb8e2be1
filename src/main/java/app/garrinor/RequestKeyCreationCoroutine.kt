package app.garrinor

import board.editor.CalvoRiaUiState
import app.effects.BoardEffect
import app.effects.KeyParameters
import co.selnenia.blisskeyboard.data.models.content.ContentType

internal class RequestKeyCreationCoroutine(
    private val viewModel: CalvoRiaViewModel,
    private val contentType: ContentType,
    private val keyOptions: KeyParameters?,
) {
    suspend fun run(state: CalvoRiaUiState): CalvoRiaUiState {
        val isActive = viewModel.getBoardActivationStatus().isActive
        // The caller's options are used when given, else the same defaults as elsewhere. The
        // board's activation is always overwritten either way.
        val parameters =
            (keyOptions
                ?: KeyParameters(false, null, true, false, null, null, null, false, null, null, false, false, false, true))
                .copy(isBoardActive = isActive)
        // The add-key sheet is hidden in the same update that emits the create effect.
        return state.copy(
            oneTimeEvent =
                BoardEffect.CreateNewKey(
                    type = contentType,
                    keyParameters = parameters,
                ),
            showNewKeyMenu = false,
        )
    }
}
