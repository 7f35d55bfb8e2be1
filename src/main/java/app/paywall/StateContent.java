/*
 * Adapts PaywallFragment.ShowSubscriptions to a two-argument Compose content lambda. The
 * SuccessShowSubscriptionsState and caller flags are captured at construction.
 */
package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;
import app.paywall.PaywallState.SuccessShowSubscriptionsState;

public final class StateContent implements Function2 {
    public final PaywallFragment fragment;
    public final SuccessShowSubscriptionsState state;
    public final int flags;

    public StateContent(PaywallFragment fragment, SuccessShowSubscriptionsState successShowSubscriptionsState, int i) {
        this.fragment = fragment;
        this.state = successShowSubscriptionsState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // The stored flags are ORed with 1 before ChangedFlagsUtil processes them. For example,
        // flags 6 becomes 7.
        this.fragment.ShowSubscriptions(this.state, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
