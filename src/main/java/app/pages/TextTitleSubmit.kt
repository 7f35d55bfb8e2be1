/*
 * Submits text content with a title and an optional link by handing the submit action to the
 * host's requireNameThen, together with the view model, scope and snackbar host state.
 */
package app.pages

import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState

internal class TextTitleSubmit(
    private val host: PageFragment,
    private val viewModel: PagesViewModel,
    private val scope: CoroutineScope,
    private val dataSource: SnackbarHostState,
    private val stateHolder: MutableState<EditorAction>,
) : Function3<String, String, String?, Unit> {
    override fun invoke(text: String, title: String, link: String?) {
        val flow = SubmitTextContentAction(link, viewModel, title, text, stateHolder) as () -> Unit
        host.requireNameThen(viewModel, scope, dataSource, flow)
    }
}
