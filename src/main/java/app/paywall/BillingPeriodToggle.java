/*
 * Handles the billing-period switch: it stores the switch position in shared Compose state and
 * tells the fragment's view model which period is chosen.
 */
package app.paywall;

import app.billing.BillingPeriod;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class BillingPeriodToggle implements Function1 {
    public final PaywallFragment fragment;
    public final MutableState selected;

    public BillingPeriodToggle(PaywallFragment fragment, MutableState selected) {
        this.fragment = fragment;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if the argument is null.
        boolean value = (Boolean) obj;
        this.selected.setValue(Boolean.valueOf(value));
        // The local state is written first, then the view model gets the matching period: true
        // selects ANNUAL and false selects MONTHLY.
        this.fragment.getViewModel().selectPeriod(value ? BillingPeriod.ANNUAL : BillingPeriod.MONTHLY);
        return Unit.INSTANCE;
    }
}
