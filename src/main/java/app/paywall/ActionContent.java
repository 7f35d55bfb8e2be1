/*
 * Adapts PaywallFragment.PaywallBody to a two-argument Compose content lambda that takes a
 * Composer and an Integer.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ActionContent implements Function2 {
    public final PaywallFragment fragment;

    public ActionContent(PaywallFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // The incoming Integer is only cast. The flags given to PaywallBody always come from the
        // constant 1 passed through ChangedFlagsUtil.
        this.fragment.PaywallBody(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
