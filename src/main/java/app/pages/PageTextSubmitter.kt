/*
 * Bundles the submitted text and optional second value into a HeadlineUpdater, then hands that
 * updater to the page fragment's requireNameThen together with the view model, scope and snackbar
 * host state.
 */
package app.pages

import androidx.compose.runtime.MutableState
import app.paywall.editor.EditorAction
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

internal class PageTextSubmitter(
    private val context: SnackbarHostState,
    private val stateHolder: MutableState<EditorAction>,
    private val scope: CoroutineScope,
    private val pageActions: PageFragment,
    private val viewModel: PagesViewModel
) : (String, String?) -> Unit {

    override fun invoke(text: String, value2: String?) {
        val headlineUpdater = HeadlineUpdater(value2, viewModel, text, stateHolder) as () -> Unit

        // The updater is not called here; whether and when it runs is up to requireNameThen.
        pageActions.requireNameThen(
            viewModel, scope, context, headlineUpdater
        )
    }
}
