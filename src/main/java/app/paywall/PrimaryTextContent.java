/*
 * Adapts PaywallComposables.PaywallPlanInfoCard to a two-argument Compose content lambda that
 * shows a primary and a secondary string.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class PrimaryTextContent implements Function2 {
    public final String secondaryText;
    public final String primaryText;

    /**
     * The first string becomes primaryText and the second becomes secondaryText, even though the
     * fields are declared in the opposite order.
     */
    public PrimaryTextContent(String s, String s2, int i) {
        this.primaryText = s;
        this.secondaryText = s2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // Flags always come from the constant 1.
        PaywallComposables.PaywallPlanInfoCard(this.primaryText, this.secondaryText, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return unit;
    }
}
