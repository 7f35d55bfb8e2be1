/*
 * Stores each emitted current folder on the view model. A page folder queues the GoToKey effect
 * and opens its parent folder when it has one. Any other folder, including null, refreshes file
 * uploads and navigates back.
 */
package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.Folder
import co.selnenia.blisskeyboard.data.models.content.FolderType
import kotlinx.coroutines.flow.FlowCollector

internal class FolderCollector(
    private val viewModel: CalvoRiaViewModel,
) : FlowCollector<Folder?> {
    override suspend fun emit(value: Folder?) {
        viewModel.folder = value
        val isPageFrame = value?.folderType == FolderType.PAGE

        if (isPageFrame) {
            viewModel.updateUiState(FolderChangeContinuation(viewModel)::invoke)
            viewModel.folder?.parentFolderId?.let {
                viewModel.openFolder(it, null)
            }
        } else {
            viewModel.refreshFileUploads()
            viewModel.goBack()
        }
    }
}
