/*
 * Looks up a folder's path in the repository and, if one is found, emits a one-time share dialog
 * event for it while rebuilding the UI and menu items.
 */
package app.garrinor

import app.effects.BoardEffect
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.Folder

/**
 * Job for handling a menu item click on a folder.
 */
class FolderMenuClickJob(
    private val viewModel: CalvoRiaViewModel,
    private val folder: Folder
) {
    suspend operator fun invoke() {
        // A null path ends the job without touching the UI state.
        val path = viewModel.calvoRiaRepository.getFolderPath(folder) ?: return

        viewModel.updateUiState {
            it.copy(
                oneTimeEvent = BoardEffect.ShowShareDialog(
                    contentType = ContentType.FOLDER,
                    path = path
                ),
                uiItems = viewModel.buildUiItems(it.content, null),
                menuItems = viewModel.buildMenuItems(it.content)
            )
        }
    }
}
