package app.garrinor

import app.effects.BoardDetailsData
import board.editor.CalvoRiaUiState
import kotlin.jvm.internal.Ref

/**
 * Applies the final edited board title and input data to the UI state.
 */
class TitleEditingDoneCoroutine(
    private val titleInput: BoardDetailsData?,
    private val editedTitle: Ref.ObjectRef<String>
) {

    /**
     * The title is read from the shared Ref when this is called, not when it was built. A null
     * titleInput clears boardDetails.
     */
    operator fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        return state.copy(
            emoji = titleInput ?: BoardDetailsData(),
            title = editedTitle.element
        )
    }
}
