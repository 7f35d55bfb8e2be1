/*
 * Callback bound to one picker item index: when run, it may trigger feedback for index 0 and calls
 * dismiss on the state when the index equals what CollectionsKt.i returns for the item list.
 */
package app.reactions.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.ReactionGroup;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.collections.CollectionsKt;

public final class ReactionPickerDismissAction implements Function0 {
    public final int index;
    public final ReactionGroup anchor;
    public final HapticFeedback dismissHandler;
    public final ReactionPickerState state;

    public ReactionPickerDismissAction(int index, ReactionGroup anchor, HapticFeedback dismissHandler, ReactionPickerState state) {
        this.index = index;
        this.anchor = anchor;
        this.dismissHandler = dismissHandler;
        this.state = state;
    }

    @Override
    public Object invoke() {
        int i = index;
        // The feedback call happens only for index 0 and only when the group's feedbackEnabled
        // flag is set.
        if (i == 0) {
            if (anchor.feedbackEnabled) {
                dismissHandler.a(0);
            }
        }
        // This check runs independently of the one above, so a single invocation can both give
        // feedback and dismiss.
        int index = CollectionsKt.i(state.getItems());
        if (i == index) {
            state.dismiss();
        }
        return Unit.INSTANCE;
    }
}
