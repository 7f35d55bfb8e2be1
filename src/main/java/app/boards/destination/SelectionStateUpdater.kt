/*
 * Each call flips the folder view between the SHOWN selection panel and ACTIVE selection mode; any
 * other panel state is left alone. Entering ACTIVE makes every item selectable, except folders
 * when the user has no subscription. Those become GRAYED_OUT, which FolderItemClickHandler ignores
 * on click. Leaving ACTIVE resets every item to NORMAL.
 */
package app.boards.destination

import app.content.adapter.SelectionState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.repository.user.model.copyActionBlocked

class SelectionStateUpdater(private val fragment: BoardDestinationFragment) : () -> Unit {
    override fun invoke() {
        when (fragment.viewModel.uiState.value.selectionState) {
            PanelVisibility.SHOWN -> {
                fragment.viewModel.selectedFolders.forEach {
                    it.state = if (it.folderItem.type == ContentType.FOLDER && !fragment.viewModel.hasSubscription()) {
                        SelectionState.GRAYED_OUT
                    } else {
                        SelectionState.SELECTION_ACTIVE
                    }
                }
                // Item states are set before buildFolderToDisplay runs, so the rebuilt display is
                // made after the change.
                fragment.viewModel.uiState.value = fragment.viewModel.uiState.value.copy(
                    selectionState = PanelVisibility.ACTIVE,
                    folderToDisplay = fragment.viewModel.buildFolderToDisplay()
                )
            }
            PanelVisibility.ACTIVE -> {
                fragment.viewModel.selectedFolders.forEach {
                    it.state =
                        SelectionState.NORMAL
                }
                fragment.viewModel.uiState.value = fragment.viewModel.uiState.value.copy(
                    selectionState = PanelVisibility.SHOWN,
                    folderToDisplay = fragment.viewModel.buildFolderToDisplay(),
                    isCopyActionBlocked = fragment.viewModel.userRepository.getUser()?.copyActionBlocked() == true
                )
            }
            else -> Unit
        }
    }
}
