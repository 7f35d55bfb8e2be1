package app.garrinor

import board.editor.CalvoRiaUiState
import app.effects.BoardEffect
import app.effects.ContentMode
import effects.FolderDialogData
import kotlin.jvm.internal.Ref
import app.monetization.UpsellSource

/* State transforms handed to CalvoRiaViewModel.updateUiState */

class GoBackUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Only sets the one-shot event; the rest of the state is kept unchanged.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.GoBack)
}

class GoToPaywallUpdate(private val source: UpsellSource) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Collapses the speed dial in the same copy as the paywall event.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.GoToPaywall(source = source), isSpeedDialExpanded = false)
}

class NewFolderKeyUpdate(private val viewModel: CalvoRiaViewModel) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Opens folder creation with an empty text field and canDone false. The emoji is null when
     * viewModel.newFolder is null.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(
            folderDialogData = FolderDialogData(viewModel.newFolder?.folderEmoji),
            dialogTextFieldValue = "",
            contentMode = ContentMode.CREATE_FOLDER,
            canDone = false,
            isSpeedDialExpanded = false,
        )
}

class NewVideoUploadKeyUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.OpenVideoUpload, isSpeedDialExpanded = false)
}

class MembersClickedUpdate(
    private val boardId: String,
    private val ownerName: Ref.ObjectRef<String>,
    private val isOwner: Boolean,
    private val memberNames: StringBuilder,
    private val viewModel: CalvoRiaViewModel,
) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState {
        // ownerName and memberNames are read when the update runs, not when it is built, so writes
        // made in between are included.
        val owner = ownerName.element
        val members = memberNames.toString()
        // Both are null when the view model has no board or folder.
        val options = viewModel.board?.boardOptions
        val shortcut = viewModel.folder?.shortcut
        return state.copy(oneTimeEvent = BoardEffect.OpenMembers(boardId, owner, isOwner, members, options, shortcut))
    }
}

class OneTimeEventConsumedUpdate : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    /**
     * Clears the event that the other updates here set.
     */
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = null)
}

class SetupPersonalLinksUpdate(private val personalLinks: HashSet<String>) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.OpenPersonalLinksSetup(personalLinks))
}

class InactivateBoardDialogUpdate(private val boardId: String) : suspend (CalvoRiaUiState) -> CalvoRiaUiState {
    override suspend fun invoke(state: CalvoRiaUiState): CalvoRiaUiState =
        state.copy(oneTimeEvent = BoardEffect.ShowInactivateBoardDialog(boardId))
}

class SetObservableFolderJob(
    private val viewModel: CalvoRiaViewModel,
    private val boardId: String,
    private val folderId: String,
) {
    /**
     * Only forwards the board and folder ids to the repository; the UI state is not touched.
     */
    suspend fun run() {
        viewModel.calvoRiaRepository.setObservableFolder(boardId, folderId)
    }
}
