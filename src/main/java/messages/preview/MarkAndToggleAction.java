/*
 * Click callback that reports the popup view for the item on every call, whatever the board state,
 * and then changes exactly one of the two captured states.
 */
package messages.preview;


import app.message.coroutines.MessageBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.MessagePresentationModel;
import androidx.compose.runtime.MutableState;

// Tracks the popup view, then toggles the flag for active boards or shows the inactive-board sheet.
public final class MarkAndToggleAction implements Function0 {
    public final MessagePreviewFragment fragment;
    public final MessagePresentationModel item;
    public final MutableState flagState;
    public final MutableState visibleState;

    public MarkAndToggleAction(MessagePreviewFragment fragment, MessagePresentationModel item,
                               MutableState flagState, MutableState visibleState) {
        this.fragment = fragment;
        this.item = item;
        this.flagState = flagState;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        MessageBaseViewModel viewModel = this.fragment.getPreviewViewModel();
        MessagePresentationModel item = this.item;
        viewModel.trackInactiveBoardPopupView(item, false);
        if (item.isBoardActive()) {
            // Inverts the stored Boolean, so true becomes false and false becomes true. The value
            // must be a non-null Boolean, otherwise unboxing throws.
            this.flagState.setValue(!((Boolean) this.flagState.getValue()).booleanValue());
        } else {
            // Inactive boards leave flagState untouched. visibleState becomes true, and calling
            // again leaves it true.
            Boolean trueValue = Boolean.TRUE;
            this.visibleState.setValue(trueValue);
        }
        return Unit.INSTANCE;
    }
}
