/*
 * Adapts PaywallFragment.PlansSection to a two-argument Compose content lambda. The plan list,
 * selection callback and caller flags are captured at construction and forwarded on each
 * invocation.
 */
package app.paywall;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ListContent implements Function2 {
    public final List items;
    public final PaywallFragment fragment;
    public final Function1 onSelect;
    public final int flags;

    /**
     * Unlike the sibling adapters, the flags come first in the parameter list here.
     */
    public ListContent(int i, PaywallFragment fragment, List items, Function1 function1) {
        this.fragment = fragment;
        this.items = items;
        this.onSelect = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // The stored flags are ORed with 1 before ChangedFlagsUtil processes them. For example,
        // flags 2 becomes 3.
        this.fragment.PlansSection(this.items, this.onSelect, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
