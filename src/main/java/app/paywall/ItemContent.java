/*
 * Adapts PaywallComposables.FeatureRow to a two-argument Compose content lambda that renders the
 * captured FeatureString.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ItemContent implements Function2 {
    public final FeatureString item;

    public ItemContent(FeatureString f, int i) {
        this.item = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // The caller's Integer is ignored, and the flags always come from the constant 1.
        PaywallComposables.FeatureRow(this.item, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
