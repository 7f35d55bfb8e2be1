/*
 * Loads the current folder or page for a board and applies each state the clip info flow emits to
 * the view model. The call suspends while the flow emits and handles states in order. Failed is
 * only logged, and Loading sets the loading flag and hides the selection panel. Loaded replaces
 * the current folder, resets every item to NORMAL and writes one combined UI state. The shortcut
 * is read from currentFolder once, before collection starts.
 */
package app.boards.destination

import androidx.lifecycle.viewModelScope
import app.content.adapter.FolderItemState
import app.content.adapter.SelectionState
import analytics2.CrashLogger2
import app.content.repository.ClipInfoState
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.repository.user.model.copyActionBlocked
import kotlinx.coroutines.launch

class ShowFolderOrPageAction(
    private val viewModel: ShareFolderNativeViewModel,
    private val boardId: String,
    private val isShared: Boolean,
    private val isPageKey: Boolean,
) {

    suspend operator fun invoke() {
        val shortcut = viewModel.currentFolder?.shortcut
        viewModel.clipInfoProvider.getFolder(shortcut, boardId, isShared).collect { state ->
            when (state) {
                is ClipInfoState.Failed -> {
                    // A failure leaves the UI as it was, including any loading flag set by an
                    // earlier Loading state.
                    CrashLogger2.logMessage(state.message)
                }
                ClipInfoState.Loading -> {
                    // The back button here follows the folder shown before the load, because
                    // currentFolder is not replaced until Loaded.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        loading = true,
                        selectionState = PanelVisibility.HIDDEN,
                        showBackButton = viewModel.currentFolder?.parentFolderId != null
                    )
                }
                is ClipInfoState.Loaded -> {
                    viewModel.fontScale.value = 1f
                    viewModel.currentFolder = state.folder
                    // A null folder or null content gives an empty list.
                    viewModel.selectedFolders = state.folder?.content?.map {
                        FolderItemState(
                            it,
                            SelectionState.NORMAL,
                            false
                        )
                    }.orEmpty()
                    state.folder?.themeId?.let {
                        // The theme is fetched in a separate coroutine, so collection of the flow
                        // does not wait for it.
                        viewModel.viewModelScope.launch {
                            viewModel.getTheme(it)
                        }
                    }

                    val subscribed = viewModel.hasSubscription()
                    val hasBack = state.folder?.parentFolderId != null
                    // Selection is offered only for a private, non-page folder with at least one
                    // content item.
                    val showSelection = !state.folder?.content.isNullOrEmpty()
                        && viewModel.isPrivate
                        && !viewModel.isPage
                    val displayFolder = viewModel.buildFolderToDisplay()
                    // isPage takes precedence over isPageKey; with neither set, the type is
                    // SHARED_FOLDER.
                    val type = when {
                        viewModel.isPage -> FolderType2.SHARED_PAGE
                        isPageKey -> FolderType2.PAGE_KEY
                        else -> FolderType2.SHARED_FOLDER
                    }
                    val user = viewModel.userRepository.getUser()

                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        loading = false,
                        folderType = type,
                        folderToDisplay = displayFolder,
                        joinBoardData = viewModel.board,
                        isJoinBoardAllowed = viewModel.canJoinBoard,
                        isCopyAllowed = viewModel.canCopy,
                        isPrivate = viewModel.isPrivate,
                        isCopyActionBlocked = user?.copyActionBlocked() ?: false,
                        selectionState = if (showSelection) PanelVisibility.SHOWN else PanelVisibility.HIDDEN,
                        showBackButton = hasBack,
                        isSubscribed = subscribed
                    )

                    // Maps each PDF item id to its thumbnail, and with duplicate ids the last item
                    // wins. For example, PDFs with ids a and b plus one image give a map of two
                    // entries.
                    val thumbnails = viewModel.uiState.value.folderToDisplay.items
                        .filter { item -> item.folderItem.type == ContentType.PDF && item.folderItem.id != null }
                        .associateBy { map -> map.folderItem.id ?: "" }
                        .mapValues { map -> map.value.folderItem.itemThumbnail }
                    // The map is written only when it differs from the current value.
                    if (thumbnails != viewModel.themeColors.value) {
                        viewModel.themeColors.value = thumbnails
                    }
                }
            }
        }
    }
}
