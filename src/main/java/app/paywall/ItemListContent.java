/*
 * Adapts PaywallFragment.PlanPrice to a two-argument Compose content lambda. The
 * PlanPresentationModel captured at construction is rendered on each invocation.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.plan.PlanPresentationModel;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ItemListContent implements Function2 {
    public final PaywallFragment fragment;
    public final PlanPresentationModel item;

    public ItemListContent(PaywallFragment fragment, PlanPresentationModel item, int i) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // Flags passed to PlanPrice always come from the constant 1; neither the constructor int
        // nor the incoming Integer is used.
        this.fragment.PlanPrice(this.item, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
