/*
 * Callback that receives a link's name, its text and an optional id. It builds the share text from
 * that text, using the creation data's wrapper and http flag and the current editor action. It
 * then wraps everything in a LinkButtonAction and passes it to the fragment's requireNameThen,
 * along with the scope and snackbar host.
 */
package app.pages

import androidx.compose.runtime.MutableState
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData
import kotlinx.coroutines.CoroutineScope
import app.paywall.editor.EditorAction
import androidx.compose.material3.SnackbarHostState

internal class LinkButtonCreator(
    val viewModel: PagesViewModel,
    val linkButtonData: LinkButtonCreationData,
    val navigator: PageFragment,
    val scope: CoroutineScope,
    val composeHost: SnackbarHostState,
    val settingsState: MutableState<EditorAction>
) : (String, String, String?) -> Unit {
    override fun invoke(p0: String, p1: String, p2: String?) {
        val name = p0
        val bbCodeText = p1
        val linkId = p2
        val text = PagesViewModel.getShareText(
                bbCodeText,
                linkButtonData.textWrapper,
                null,
                settingsState.value,
                linkButtonData.addHttp
        )
        val action = LinkButtonAction(linkId, viewModel, linkButtonData, name, text, navigator, settingsState)
        navigator.requireNameThen(viewModel, scope, composeHost, action)
    }
}
