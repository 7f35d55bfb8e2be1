/*
 * Composable body that renders the fragment's ContentScreen for the held drawer state unless
 * Compose may skip it.
 */
package app.ui.uploadvideo;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorBarLambda implements Function2 {
    public final VideoPreviewFragment fragment;
    public final ModalBottomSheetState drawerState;

    public EditorBarLambda(VideoPreviewFragment fragment, ModalBottomSheetState drawerState) {
        this.fragment = fragment;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Skips only when the low two bits of changed equal 2 and the composer is skipping; for
        // example, 6 & 3 = 2 skips, while 0 or 7 renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            ModalBottomSheetState drawerState = this.drawerState;
            // Passes the fixed flags value 8 instead of the incoming changed value.
            fragment.ContentScreen(drawerState, composer1, 8);
        }
        return Unit.INSTANCE;
    }
}
