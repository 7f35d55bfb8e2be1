/*
 * Composable lambda that redraws the fragment's floating action with the Composer it receives.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class PagesContentRenderer implements Function2 {
    public final PageFragment pagesFragment;

    public PagesContentRenderer(PageFragment pagesFragment, int i2) {
        this.pagesFragment = pagesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The same constant flag value goes to showFloatingAction on every call, whatever the
        // second argument holds.
        int iWUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PageFragment pagesFragment = this.pagesFragment;
        pagesFragment.showFloatingAction(composer, iWUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
