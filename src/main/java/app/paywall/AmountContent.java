/*
 * Adapts PaywallComposables.PlanColumn to a two-argument Compose content lambda. The amount,
 * enabled flag, modifier, colors lambda and caller flags are captured at construction and
 * forwarded on each invocation.
 */
package app.paywall;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class AmountContent implements Function2 {
    public final boolean enabled;
    public final long amount;
    public final Modifier modifier;
    public final ComposableLambda colors;
    public final int flags;

    public AmountContent(long amount, boolean enabled, Modifier modifier, ComposableLambda colors, int flags) {
        this.amount = amount;
        this.enabled = enabled;
        this.modifier = modifier;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // The stored flags are ORed with 1 before ChangedFlagsUtil sees them. For example, flags 0
        // becomes 1 and flags 6 becomes 7.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        // colors is held as a ComposableLambda but cast to Function3 here to fit PlanColumn's
        // parameter.
        PaywallComposables.PlanColumn(this.amount, this.enabled, this.modifier, (Function3) this.colors, composer, updateChangedFlags);
        return unit;
    }
}
