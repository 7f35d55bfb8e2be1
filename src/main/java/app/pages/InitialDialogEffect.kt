package app.pages

import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once when the page editor enters composition: loads the saved page into the view model and
 * then follows its updates until the editor leaves composition. A page not saved yet loads nothing.
 */
internal class InitialDialogEffect(
    private val dialogState: MutableState<EditorAction>,
    private val fragment: PageFragment,
    private val viewModel: PagesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val boardId = viewModel.boardId ?: return
        val pageShortcut = viewModel.pageShortcut ?: return
        val folder = viewModel.contentRepository.loadFolder(
            boardId.substringBefore("-"), boardId.substringAfter("-"), pageShortcut
        )
        // The stored page's name, as its later updates set it (FolderUpdatesSubscriber skips the first).
        folder?.folderTitle?.let { viewModel.pageName.value = it }
        OnCreateViewContinuation(viewModel, folder).run()
        FolderUpdatesSubscriber(viewModel).subscribe()
    }
}
