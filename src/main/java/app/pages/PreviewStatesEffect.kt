package app.pages

import androidx.compose.runtime.MutableState
import app.quota.ActionSpec
import app.quota.ParcelableQuotaStatus
import app.quota.toParcelable
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once when the preview opens: reads whether the page's content may be edited, copied, moved
 * and deleted, and then marks the preview ready.
 */
internal class PreviewStatesEffect(
    private val viewModel: PagesViewModel,
    private val previewReady: MutableState<Boolean>,
    private val editState: MutableState<ParcelableQuotaStatus>,
    private val copyState: MutableState<ParcelableQuotaStatus>,
    private val moveState: MutableState<ParcelableQuotaStatus>,
    private val deleteState: MutableState<ParcelableQuotaStatus>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        editState.value = viewModel.syncQueue.load(ActionSpec.EditContent).toParcelable()
        copyState.value = viewModel.syncQueue.load(ActionSpec.CopyFromBoard).toParcelable()
        moveState.value = viewModel.syncQueue.load(ActionSpec.MoveContent).toParcelable()
        deleteState.value = viewModel.syncQueue.load(ActionSpec.DeleteContent).toParcelable()
        previewReady.value = true
    }
}
