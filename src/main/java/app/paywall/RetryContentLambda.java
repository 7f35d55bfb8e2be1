/*
 * Adapts PaywallFragment.SubscribedToAnotherStore to a two-argument Compose content lambda. The
 * CurrentPlan model and caller flags are captured at construction and forwarded on each
 * invocation.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.monetization2.CurrentPlan;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class RetryContentLambda implements Function2 {
    public final PaywallFragment host;
    public final CurrentPlan model;
    public final int flags;

    public RetryContentLambda(PaywallFragment fragment, CurrentPlan model, int flags) {
        this.host = fragment;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        // The stored flags are ORed with 1 before ChangedFlagsUtil processes them. For example,
        // flags 0 becomes 1 and flags 1 stays 1.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        this.host.SubscribedToAnotherStore(this.model, composer, updateChangedFlags);
        
        return unit;
    }
}
