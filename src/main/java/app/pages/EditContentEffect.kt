package app.pages

import androidx.compose.runtime.MutableState
import app.monetization.UpsellSource
import app.paywall.editor.EditorAction
import app.quota.ActionSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the page in the editor when the plan allows editing its content; otherwise the editing
 * upsell opens and the screen stays as it is.
 */
class EditContentEffect(
    continuation: Continuation<*>?,
    private val screenState: MutableState<EditorAction>,
    private val owner: PageFragment,
    private val viewModel: PagesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.runAction(ActionSpec.EditContent)) {
            screenState.value = EditorAction.MainPager.INSTANCE
        } else {
            owner.rootRouter.setPendingMedia(UpsellSource.ContentEdit, null, null)
        }
    }
}
