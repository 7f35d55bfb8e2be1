/*
 * Renders the fragment's Content as a composable Function2, passing its own changed flags instead
 * of the incoming ones.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ScreenContentRenderer implements Function2 {
    public final FormFragment fragment;

    public ScreenContentRenderer(FormFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are derived from the constant 1, and the incoming value is only cast and
        // null-checked, never used.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        this.fragment.Content(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
