/*
 * Defines transforms that each take the current CalvoRiaUiState and return a copy with a few
 * fields changed. Most set oneTimeEvent to a BoardEffect for the screen to act on, and
 * OneTimeEventConsumedUpdate resets it to null. The updates started from the new key menu also set
 * showNewKeyMenu to false. SetObservableFolderJob has a different shape: it runs in a
 * CoroutineScope and feeds each folder change into the view model.
 */
package app.garrinor

import board.editor.CalvoRiaUiState
import app.effects.BoardDetailsData
import app.effects.BoardEffect
import app.effects.ContentMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.monetization.UpsellSource

/* State transforms handed to CalvoRiaViewModel.updateUiState */

class GoBackUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.GoBack)
}

class GoToPaywallUpdate(private val source: UpsellSource) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.GoToPaywall(source = source), showNewKeyMenu = false)
}

/**
 * When viewModel.newFolder is null, the title falls back to an empty string and BoardDetailsData
 * gets a null emoji; screenMode switches to CREATE_FOLDER either way.
 */
class NewFolderKeyUpdate(private val viewModel: CalvoRiaViewModel) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Opens folder creation for viewModel.newFolder and closes the new key menu.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(
            screenMode = ContentMode.CREATE_FOLDER,
            showNewKeyMenu = false,
            title = viewModel.newFolder?.folderTitle ?: "",
            emoji = BoardDetailsData(viewModel.newFolder?.folderEmoji),
        )
}

class NewVideoUploadKeyUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.LaunchVideoPicker, showNewKeyMenu = false)
}

class MembersClickedUpdate(
    private val boardId: String,
    private val sharerId: String?,
    private val canEditBoard: Boolean,
    private val boardTitle: StringBuilder,
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        // boardTitle is read when the update runs, not when it is built.
        val title = boardTitle.toString()
        // The view model's board and folder may still be null, and then options and shortcut reach
        // GoToMembers as null rather than blocking the navigation.
        val options = viewModel.board?.boardOptions
        val shortcut = viewModel.folder?.shortcut
        return state.copy(oneTimeEvent = BoardEffect.GoToMembers(boardId, sharerId, canEditBoard, title, options, shortcut))
    }
}

/**
 * Clears oneTimeEvent so the state stops carrying the effect that an earlier update set.
 */
class OneTimeEventConsumedUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = null)
}

class SetupPersonalLinksUpdate(private val personalLinks: HashSet<String>) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.GoToSetupPersonalLinks(personalLinks))
}

class InactivateBoardDialogUpdate(private val boardId: String) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.ShowInactiveBoardDialog(boardId))
}

class SetObservableFolderJob(
    private val folderId: String,
    private val parentFolderId: String?,
    private val viewModel: CalvoRiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Points the repository at the folder (it follows it until this job is cancelled), then shows
     * each version of it that arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.calvoRiaRepository
        // setObservableFolder runs in its own coroutine so that collect below starts at once
        // instead of waiting for it to return.
        scope.launch { repository.setObservableFolder(folderId, parentFolderId) }
        // collect keeps invoke suspended for as long as the flow keeps emitting.
        repository.getCurrentFolderFlow().collect { folder ->
            viewModel.folder = folder
            // A null folder is still stored in viewModel.folder, but file uploads and the listener
            // callback run only for a non-null one.
            if (folder != null) {
                viewModel.refreshFileUploads()
                viewModel.onFolderListenerUpdate()
            }
        }
    }
}
