package app.pages

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState

private class TextTitleSubmit(
    private val host: PageFragment,
    private val viewModel: PagesViewModel,
    private val scope: CoroutineScope,
    private val dataSource: SnackbarHostState,
    private val stateHolder: MutableState<Any?>,
) : Function3<String, String, String?, Unit> {
    /**
     * Text, title and the optional link are packed into a flow and handed to requireNameThen with
     * the scope and data source.
     */
    override fun invoke(text: String, title: String, link: String?) {
        val flow = ShareBoardMutableStateFlow(link, viewModel, title, text, stateHolder)
        host.requireNameThen(viewModel, scope, dataSource, flow)
    }
}
