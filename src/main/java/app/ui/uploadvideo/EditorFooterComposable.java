/*
 * Composable lambda that calls the fragment's ContentScreen again with the drawer state it
 * captured, so the same call can be replayed.
 */
package app.ui.uploadvideo;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorFooterComposable implements Function2 {
    public final VideoPreviewFragment fragment;
    public final ModalBottomSheetState drawerState;
    public final int changed;

    public EditorFooterComposable(VideoPreviewFragment fragment, ModalBottomSheetState drawerState, int changed) {
        this.fragment = fragment;
        this.drawerState = drawerState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored changed value gets its lowest bit set, so a stored 4 becomes 5, then goes
        // through updateChangedFlags. The changed argument passed to invoke is unboxed only and
        // never reaches the call.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        fragment.ContentScreen(this.drawerState, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
