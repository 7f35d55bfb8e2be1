package app.garrinor

import app.effects.ContentMode
import app.quota.ActionSpec
import kotlinx.coroutines.CoroutineScope

/**
 * Handles title taps in the board editor: switches to title editing
 * when the board may be edited.
 */
class TitleClickedCoroutine(
    private val viewModel: CalvoRiaViewModel
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine body: runs [invoke] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {

        // Title taps are ignored in these states
        if (viewModel.isPagesBoard() ||
            viewModel.hasMessages() ||
            viewModel.uiState.value.screenMode == ContentMode.SELECTION ||
            viewModel.uiStateFlow.value.bannerState.postMessageBannerShown
        ) {
            return
        }

        // Editing is entered only when the action is allowed. Otherwise the state is left
        // unchanged. The folder content is remapped to selectable items for title editing.
        if (viewModel.isActionAllowed(ActionSpec.EditBoardProperties)) {
            viewModel.updateUiState {
                copy(
                    screenMode = ContentMode.EDIT_TITLE,
                    content = viewModel.toUiItems(viewModel.folder?.content)
                )
            }
        }
    }
}
