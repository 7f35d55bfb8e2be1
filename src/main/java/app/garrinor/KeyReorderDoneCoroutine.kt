package app.garrinor

import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a key's new place once it is dropped: the moved key is put before [nextItem], or at the
 * end when there is none.
 */
class KeyReorderDoneCoroutine(
    private val viewModel: CalvoRiaViewModel,
    private val movedItem: FolderItem,
    private val nextItem: FolderItem?,
) : suspend (CoroutineScope) -> Unit {
    /** The form the drop handler builds it in, with no completion yet. */
    constructor(viewModel: CalvoRiaViewModel, movedItem: FolderItem, nextItem: FolderItem?, completion: Continuation<*>?) :
        this(viewModel, movedItem, nextItem)

    override suspend fun invoke(scope: CoroutineScope) {
        // A key that was never saved has no id and no place to move.
        val movedId = movedItem.id ?: return
        viewModel.calvoRiaRepository.moveKey(movedId, nextItem?.id)
    }
}
