/*
 * Callback that hides a visible flag and then dismisses the upload-video view model, in that
 * order.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class CancelAndCloseCallback implements Function0 {
    public final co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel;
    public final MutableState state;

    public CancelAndCloseCallback(co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel, MutableState state) {
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is set to false before dismiss is called, so anything reading it sees the flag
        // off first.
        state.setValue(Boolean.FALSE);
        viewModel.dismiss();
        return Unit.INSTANCE;
    }
}
