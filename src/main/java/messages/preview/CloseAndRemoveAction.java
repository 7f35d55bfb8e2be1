/*
 * Runs two steps in a fixed order on each call: it hides the visibility state, then hands the
 * captured item to the preview view model with false.
 */
package messages.preview;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.messages2.MessagePresentationModel;
import androidx.compose.runtime.MutableState;

/** Anonymous callback: hides the sheet, then handleInactiveBoard(item, false). */
public final class CloseAndRemoveAction implements Function0 {
    public final MessagePreviewFragment previewPresenter;
    public final MessagePresentationModel item;
    public final MutableState visibleFlag;

    public CloseAndRemoveAction(MessagePresentationModel item, MessagePreviewFragment previewPresenter, MutableState visibleFlag) {
        this.previewPresenter = previewPresenter;
        this.item = item;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public Object invoke() {
        // The flag is cleared before the view model call, so it is already false even if
        // handleInactiveBoard throws.
        Boolean falseValue = Boolean.FALSE;
        this.visibleFlag.setValue(falseValue);
        // The view model is looked up from the fragment when the callback runs, not when it is
        // built.
        MessagePreviewViewModel viewModel = this.previewPresenter.getPreviewViewModel();
        viewModel.handleInactiveBoard(this.item, false);
        return Unit.INSTANCE;
    }
}
