/*
 * Composable body that renders the fragment's VideoPreviewScreen when invoked.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class EditorContentLambda implements Function2 {
    public final VideoPreviewFragment fragment;

    public EditorContentLambda(VideoPreviewFragment fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from the constant 1 through updateChangedFlags. The incoming changed
        // argument is only cast to Integer, so a non-Integer value throws ClassCastException.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(1);
        fragment.VideoPreviewScreen(composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
