/*
 * Adapts PaywallFragment.CustomSwitch to a two-argument Compose content lambda. The captured
 * switch value, click callback and caller flags are forwarded on each invocation.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class BooleanContent implements Function2 {
    public final PaywallFragment fragment;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;

    public BooleanContent(PaywallFragment fragment, boolean value, Function1 onClick, int flags) {
        this.fragment = fragment;
        this.enabled = value;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // ORing the stored flags with 1 sets the lowest bit before ChangedFlagsUtil processes
        // them. For example, flags 4 becomes 5.
        this.fragment.CustomSwitch(this.enabled, this.onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
