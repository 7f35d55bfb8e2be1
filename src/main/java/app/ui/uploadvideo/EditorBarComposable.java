/*
 * Replays the fragment's ContentScreen with the captured drawer state, as a composable lambda that
 * can run again with the same arguments.
 */
package app.ui.uploadvideo;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorBarComposable implements Function2 {
    public final VideoPreviewFragment fragment;
    public final ModalBottomSheetState drawerState;
    public final int changed;

    public EditorBarComposable(VideoPreviewFragment fragment, ModalBottomSheetState drawerState, int changed) {
        this.fragment = fragment;
        this.drawerState = drawerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // Sets the lowest bit of the captured changed value before updateChangedFlags; for
        // example, a captured 8 becomes 9. The incoming changed argument is unboxed but does not
        // feed the flags.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        fragment.ContentScreen(this.drawerState, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
