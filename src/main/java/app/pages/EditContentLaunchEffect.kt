package app.pages

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Used by [PagesWebPreviewContent] to launch the EditContent action check in [scope].
 */
internal class EditContentLaunchEffect(
    private val scope: CoroutineScope,
    private val viewModel: PagesViewModel,
    private val loadingState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Runs in the given scope, so the check's lifetime follows that scope rather than the
        // caller.
        scope.launch {
            EditContentFetcher(viewModel, loadingState).fetch()
        }
    }
}
