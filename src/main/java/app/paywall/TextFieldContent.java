/*
 * Adapts PaywallFragment.BillingPeriodSwitch to a two-argument Compose content lambda. The label
 * text, enabled state, modifier, change callback and caller flags are captured at construction.
 */
package app.paywall;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final PaywallFragment fragment;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int flags;

    /**
     * The arguments are stored in order: the fragment, then text, enabled, modifier, callback and
     * flags.
     */
    public TextFieldContent(PaywallFragment f, String s, boolean z, Modifier modifier, Function1 function1, int i) {
        this.fragment = f;
        this.text = s;
        this.enabled = z;
        this.modifier = modifier;
        this.onValueChange = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // The stored flags are ORed with 1 before ChangedFlagsUtil processes them. For example,
        // flags 0 becomes 1.
        this.fragment.BillingPeriodSwitch(this.text, this.enabled, this.modifier, this.onValueChange, composer, ChangedFlagsUtil.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
