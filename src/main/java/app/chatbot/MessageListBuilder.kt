/*
 * An instance serves as a LazyListScope content block. Invoking it declares one item per message,
 * with keys from IndexedItemMapper, and hands ChatItemRenderer the item scope and index.
 */
package app.chatbot


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chatbot.model.ChatMessage

// Emits one lazy list item per message, each drawn by ChatItemRenderer.

class MessageListBuilder(
    val messages: SnapshotStateList<ChatMessage>,
    val viewModel: SimulatorFragment
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // contentType returns null for every index, so all rows share one reuse type.
        scope.items(
            messages.size,
            IndexedItemMapper(ItemKeySelector(), messages) as (Int) -> Any,
            { null },
            { index -> ChatItemRenderer(this, index, messages, messages, viewModel) }
        );
    }
}
