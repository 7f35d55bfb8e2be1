package app.chatbot


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

// Emits one lazy list item per message, each drawn by ChatItemRenderer.

class MessageListBuilder(
    val messages: g0.p_2<Message>,
    val viewModel: ChatViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The item count and every lookup come from the same messages list, keeping indices in
        // range.
        scope.d(
            messages.size,
            ItemKeySelector(MessageKeyFunction(), messages),
            IndexedItemMapper(messages),
            ComposableLambdaImpl(-1091073711, true, ChatItemRenderer(messages, messages, viewModel))
        );
    }
}
