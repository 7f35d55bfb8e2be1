/*
 * Callback that passes the captured item with false to the preview view model's
 * trackInactiveBoardPopupView. The callback itself writes no Compose state.
 */
package messages.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.MessagePresentationModel;

/** Anonymous callback: trackInactiveBoardPopupView(boardId, false). */
public final class HidePreviewAction implements Function0 {
    public final MessagePreviewFragment fragment;
    /**
     * This field holds the whole MessagePresentationModel, not an id string, and that model is
     * what trackInactiveBoardPopupView receives.
     */
    public final MessagePresentationModel boardId;

    public HidePreviewAction(MessagePreviewFragment fragment, MessagePresentationModel boardId) {
        this.fragment = fragment;
        this.boardId = boardId;
    }

    @Override
    public Object invoke() {
        MessagePreviewViewModel viewModel = this.fragment.getPreviewViewModel();
        viewModel.trackInactiveBoardPopupView(this.boardId, false);
        return Unit.INSTANCE;
    }
}
