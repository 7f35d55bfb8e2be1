package app.pages

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.menu.BoardItemKind
import app.paywall.editor.EditorAction
import co.selnenia.blisskeyboard.data.models.content.ContentType
import kotlinx.coroutines.CoroutineScope

/**
 * Done callback of the add-video sheet: adds the video link to the page once the page may be
 * changed, then returns to the editor.
 */
internal class SaveMediaAction(
    private val snackbarHostState: SnackbarHostState,
    private val dialogState: MutableState<EditorAction>,
    private val scope: CoroutineScope,
    private val fragment: PageFragment,
    private val viewModel: PagesViewModel,
) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.requireNameThen(viewModel, scope, snackbarHostState) {
            viewModel.createItem(BoardItemKind.VIDEO, null, null, null, null, link, null, null, null, null, null, null, ContentType.VIDEO)
            dialogState.value = EditorAction.MainPager.INSTANCE
        }
    }
}
