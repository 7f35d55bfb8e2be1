/*
 * Replayable composable lambda that re-invokes the fragment's ContentScreen with the drawer state
 * and changed bits captured at construction.
 */
package app.ui.uploadvideo;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorHeaderComposable implements Function2 {
    public final VideoPreviewFragment fragment;
    public final ModalBottomSheetState drawerState;
    public final int changed;

    public EditorHeaderComposable(VideoPreviewFragment fragment, ModalBottomSheetState drawerState, int changed) {
        this.fragment = fragment;
        this.drawerState = drawerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // The flags are the captured changed value with bit 0 forced on, for example 2 becomes 3,
        // run through updateChangedFlags. The changed argument given to invoke is unboxed but
        // ignored.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        fragment.ContentScreen(this.drawerState, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
