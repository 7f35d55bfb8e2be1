/*
 * Adapts a (text, shortcut) callback for the page fragment: each call wraps the text, the
 * shortcut, the view model and the editor state in a ParagraphUpdater and hands that to
 * requireNameThen, along with the scope and the snackbar host.
 */
package app.pages

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction

class ContentTextCallback(
    private val host: SnackbarHostState,
    private val boardState: MutableState<EditorAction>,
    private val scope: CoroutineScope,
    private val handler: PageFragment,
    private val viewModel: PagesViewModel
) : (String, String?) -> Unit {
    override fun invoke(text: String, textFormShortCut: String?) {
        handler.requireNameThen(viewModel, scope, host,
            ParagraphUpdater(textFormShortCut, viewModel, text, boardState) as () -> Unit
        )
    }
}
