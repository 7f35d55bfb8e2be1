/*
 * Composable body that replays the view model's renderPreviewScreen with the captured modifier
 * each time it is invoked.
 */
package app.ui.uploadvideo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class VideoPreviewComposable implements Function2 {
    public final co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel;
    public final Modifier modifier;

    public VideoPreviewComposable(co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel, Modifier modifier, int index) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from the constant 7 through updateChangedFlags, so every replay passes
        // the same value whatever changed argument arrives. That argument is only cast to Integer,
        // and a non-Integer throws ClassCastException.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(7);
        viewModel.renderPreviewScreen(modifier, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
