package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnConfirm implements Function0 {
    public final PaywallFragment fragment;

    public DismissOnConfirm(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Same dismiss() call as DismissOnClick and the dialog listeners.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
