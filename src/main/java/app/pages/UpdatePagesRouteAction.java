/*
 * Composable lambda that redraws the fragment's ComposeContent with the Composer it receives.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class UpdatePagesRouteAction implements Function2 {
    public final PageFragment navigator;

    public UpdatePagesRouteAction(PageFragment pagesFragment, int i2) {
        this.navigator = pagesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // Flags come from the constant 1, so they are the same on every redraw, whatever the
        // second argument holds.
        int iWUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        this.navigator.ComposeContent(composer, iWUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
