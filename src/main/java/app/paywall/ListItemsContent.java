/*
 * Adapts PaywallFragment.PlanList to a two-argument Compose content lambda. The list, a selected
 * index, a selection callback and caller flags are captured at construction and forwarded
 * unchanged apart from the flags.
 */
package app.paywall;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ListItemsContent implements Function2 {
    public final List items;
    public final int index;
    public final PaywallFragment fragment;
    public final Function1 onSelect;
    public final int flags;

    public ListItemsContent(PaywallFragment paywallFragment, List list, int index, Function1 function1, int flags) {
        this.fragment = paywallFragment;
        this.items = list;
        this.index = index;
        this.onSelect = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit = Unit.INSTANCE;
        // The index is passed through without bounds checking here. The flags are ORed with 1
        // first, so flags 8 becomes 9.
        this.fragment.PlanList(this.items, this.index, this.onSelect, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
