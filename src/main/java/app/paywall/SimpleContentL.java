/*
 * Adapts PaywallFragment.showPlanBenefits to a two-argument Compose content lambda.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class SimpleContentL implements Function2 {
    public final PaywallFragment fragment;

    public SimpleContentL(PaywallFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // Flags always come from the constant 1; neither the constructor int nor the incoming
        // Integer affects the call.
        this.fragment.showPlanBenefits(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
