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
        val isActive = viewModel.activateBoard().isActive
        // Null when no board is loaded. If the root folder has no entry in foldersMap, null is
        // passed to resolveUrl.
        val whereCanBeShared =
            viewModel.board?.let {
                viewModel.urlResolver.resolveUrl(it.foldersMap[it.rootFolderId]?.shortcut)
            }
        // The caller's options are used when given, else the same defaults as elsewhere. These
        // three fields are always overwritten either way.
        val parameters =
            (keyOptions
                ?: KeyParameters(false, null, true, false, null, null, null, false, null, null, false, false, false, true))
                .copy(
                    shortcutForShare = whereCanBeShared,
                    isBoardActive = isActive,
                    isEditable = viewModel.isEditable(),
                )
        // The add-key sheet is hidden in the same update that emits the create effect.
        return state.copy(
            oneTimeEvent =
                BoardEffect.CreateNewKey(
                    contentType = contentType,
                    options = parameters,
                ),
            isAddKeySheetVisible = false,
        )
    }
}
