package app.chatbot

// Emits one lazy list item per message, each drawn by ChatItemRenderer.

class MessageListBuilder(
    val messages: g0.p_2<Message>,
    val viewModel: ChatViewModel
) : (E.F_2) -> Unit {
    override fun invoke(scope: E.F_2) {
        // The item count and every lookup come from the same messages list, keeping indices in
        // range.
        scope.d(
            messages.size,
            ItemKeySelector(MessageKeyFunction(), messages),
            IndexedItemMapper(messages),
            e0.a_2(-1091073711, true, ChatItemRenderer(messages, messages, viewModel))
        );
    }
}
