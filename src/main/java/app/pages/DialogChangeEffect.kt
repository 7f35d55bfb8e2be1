package app.pages

import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction
import kotlinx.coroutines.CoroutineScope
import pagestate.PageMode

/**
 * Runs on every change of the editor's dialog: the page counts as being edited while a dialog or
 * sheet is open over it, and as shown (Default) on the editor or the preview.
 */
internal class DialogChangeEffect(
    private val dialogState: MutableState<EditorAction>,
    private val fragment: PageFragment,
    private val viewModel: PagesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = dialogState.value
        val editing = dialog != EditorAction.MainPager.INSTANCE && dialog != EditorAction.MainPreview.INSTANCE
        viewModel.pageMode.value = if (editing) PageMode.Editing else PageMode.Default
        fragment.confirmExit = editing
    }
}
