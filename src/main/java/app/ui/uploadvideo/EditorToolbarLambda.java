/*
 * Composable body that renders the fragment's VideoPreviewScreen with flags 0 unless Compose may
 * skip it.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorToolbarLambda implements Function2 {
    public final VideoPreviewFragment fragment;

    public EditorToolbarLambda(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        // Skips when changed & 3 equals 2 and the composer is skipping, for example when changed
        // is 2 or 6; otherwise it renders.
        if ((((Number) changed).intValue() & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            fragment.VideoPreviewScreen(composer1, 0);
        }
        return Unit.INSTANCE;
    }
}
