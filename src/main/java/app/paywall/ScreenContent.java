/*
 * Adapts PaywallFragment.PlanHeader to a two-argument Compose content lambda that renders the
 * captured title and subtitle.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ScreenContent implements Function2 {
    public final PaywallFragment fragment;
    public final String subtitle;
    public final String title;

    /**
     * The trailing int is accepted but not stored.
     */
    public ScreenContent(PaywallFragment fragment, String title, String subtitle, int i) {
        this.fragment = fragment;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // Title is passed before subtitle, and the flags always come from the constant 1.
        this.fragment.PlanHeader(this.title, this.subtitle, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
