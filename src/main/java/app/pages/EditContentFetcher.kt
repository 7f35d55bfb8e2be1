package app.pages

import androidx.compose.runtime.MutableState
import app.quota.ActionSpec

/**
 * Runs the EditContent action check and stores its result in [loadingState].
 */
internal class EditContentFetcher(
    private val viewModel: PagesViewModel,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun fetch() {
        // Suspends until runAction returns, then stores its Boolean result.
        loadingState.value = viewModel.runAction(ActionSpec.EditContent)
    }
}
