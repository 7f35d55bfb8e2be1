package app.paywall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOnClick implements Function0 {
    public final PaywallFragment fragment;

    public DismissOnClick(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Same dismiss() call as DismissOnConfirm and the dialog listeners.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
