package app.chatbot

import co.selnenia.blisskeyboard.data.models.content.FolderItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine FolderItemObserver launches for an item tapped in the keyboard emulator: it hands
 * the item to the view model's content-click step.
 */
class ContentClickObserver(
    private val item: FolderItem,
    private val viewModel: ChatBotViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleContentClick(item)
}
