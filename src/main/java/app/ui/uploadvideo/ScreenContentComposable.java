/*
 * Replays a call to the view model's renderContentPanel with the arguments captured at
 * construction: the modifier, flags, header and footer switches and close action. This lets the
 * panel be recomposed with identical arguments.
 */
package app.ui.uploadvideo;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenContentComposable implements Function2 {
    public final co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel;
    public final Modifier modifier;
    public final int flags;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Function0 onClose;
    /**
     * Changed bits from the original call, kept so the flags can be rebuilt on replay.
     */
    public final int changed;

    public ScreenContentComposable(co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel viewModel, Modifier modifier, int flags, boolean showHeader, boolean showFooter, Function0 onClose, int changed) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flags = flags;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the stored changed value before updateChangedFlags; for example, a stored
        // 4 becomes 5. The incoming changed argument is only cast to Integer, so a non-Integer
        // throws ClassCastException.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        viewModel.renderContentPanel(modifier, this.flags, showHeader, showFooter, onClose, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
