package app.garrinor

import app.galvonex.VisibilityState
import app.monetization.UpsellSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Folder action callback of the board editor. It updates the editor state,
 * then, when video download is available, downloads the selected
 * folder item's video in the background and keeps the resulting job on the
 * view model; otherwise it sends an upsell event.
 */
internal class FolderActionCallback(
    private val fragment: CalvoRiaFragment
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getViewModel()
        // The state update runs first, on every path, including the upsell one.
        viewModel.updateUiState(PagesViewModel(viewModel))
        when (viewModel.getVideoDownloadState()) {
            VisibilityState.Normal -> {
                val selectedFolderItem = viewModel.getSelectedFolderItem()
                if (selectedFolderItem != null) {
                    val boardUid = viewModel.getBoard()?.boardUid
                    val folderUid = viewModel.getFolder()?.id
                    // Without a selected item, board uid or folder uid, nothing is launched and
                    // updateJob is not called.
                    if (boardUid != null && folderUid != null) {
                        viewModel.updateJob(
                            viewModel.viewModelScope.launch(Dispatchers.Default) {
                                viewModel.videoRetrieveAndDownload(
                                    selectedFolderItem,
                                    boardUid,
                                    folderUid
                                )
                            }
                        )
                    }
                }
            }

            else -> {
                viewModel.sendEvent(UpsellSource.ShareVideo)
            }
        }
    }
}
