/*
 * Replays a call to the view model's renderUploadContent with the inputs captured at construction:
 * the modifier, title, icon and label resources, enabled switch and action. This lets the content
 * be recomposed with the same inputs.
 */
package app.ui.uploadvideo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenContentWithArgsComposable implements Function2 {
    public final co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel;
    public final Modifier modifier;
    public final String title;
    public final int iconRes;
    public final int labelRes;
    public final boolean enabled;
    public final Function0 onAction;
    /**
     * First set of changed bits; only this one goes through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second set of changed bits, passed on unchanged as the last argument.
     */
    public final int changedExtra;

    public ScreenContentWithArgsComposable(co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel, Modifier modifier, String title, int iconRes, int labelRes, boolean enabled, Function0 onAction, int changed, int changedExtra) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.title = title;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the stored value before updateChangedFlags; for example, 0 becomes 1 and 6
        // becomes 7. The incoming changed argument must be an Integer but is otherwise ignored.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        viewModel.renderUploadContent(modifier, this.title, this.iconRes, this.labelRes, this.enabled, this.onAction, composer1, changedFlags, this.changedExtra);
        return Unit.INSTANCE;
    }
}
