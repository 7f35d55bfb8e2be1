/*
 * Builds the UI state for when title editing ends. It returns to REGULAR mode, applies the edited
 * title and config, and remaps the folder content into selectable items.
 */
package app.garrinor

import app.effects.BoardDetailsData
import app.effects.ContentMode
import board.editor.CalvoRiaUiState
import kotlin.jvm.internal.Ref

class TitleEditingDoneUpdate(
    private val config: BoardDetailsData,
    private val title: Ref.ObjectRef<String>,    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * title.element is read only when the update runs, so the latest value written to the shared
     * reference is the one shown.
     */
    override suspend fun invoke(currentState: CalvoRiaUiState) = currentState.copy(
        isBackEnabled = viewModel.isAddEnabled(ContentMode.REGULAR),
        emoji = config,
        title = title.element,
        content = viewModel.mapToSelectableItems(viewModel.folder?.content, 3),
        editMode = ContentMode.REGULAR,
        createEnabled = viewModel.isCreateAllowed(ContentMode.REGULAR)
    )
}
