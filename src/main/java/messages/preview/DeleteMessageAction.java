/*
 * Callback that, when invoked, reads the captured item's message id and board id and reports them
 * with false through the static companion method rather than through a view model instance.
 */
package messages.preview;

import app.message.coroutines.MessageBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.MessagePresentationModel;

/** Reports the item's message and board ids through MessageBaseViewModel. */
public final class DeleteMessageAction implements Function0 {
    public final MessagePreviewFragment fragment;
    public final MessagePresentationModel item;

    public DeleteMessageAction(MessagePreviewFragment fragment, MessagePresentationModel item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        MessagePreviewViewModel viewModel = this.fragment.getPreviewViewModel();
        // Both ids are read from the item each time the callback runs, not when it is constructed.
        String messageId = this.item.getMessageId();
        String boardId = this.item.getBoardId();
        MessageBaseViewModel.Companion.trackReactionSummaryClick(messageId, boardId, false);
        return Unit.INSTANCE;
    }
}
