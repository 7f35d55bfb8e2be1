package app.garrinor

import app.effects.BoardEffect
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shares one key through its share sheet: the key's share data is prepared and the share dialog
 * for its type is shown. The callers check the share limit first.
 */
class ShareKeyCoroutine(
    private val folderItem: FolderItem,
    private val viewModel: CalvoRiaViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the share sheet's action builds it in, with no completion yet. */
    constructor(completion: Continuation<*>?, folderItem: FolderItem, viewModel: CalvoRiaViewModel) :
        this(folderItem, viewModel)

    /** Launched as a coroutine body: runs [invoke] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // A key with nothing to share shows no dialog.
        val shareData = viewModel.calvoRiaRepository.prepareKeyShare(folderItem) ?: return
        viewModel.updateUiState { copy(oneTimeEvent = BoardEffect.ShowShareDialog(folderItem.type, shareData)) }
    }
}
