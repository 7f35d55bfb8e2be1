package app.plan.ui;

import Hc.i_2;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public ContentInvoker() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 compositeKeyHash = (n_2) p0;
        // Captures nothing, so every call renders the feature list with the fixed argument 1.
        PlanDialogsKt.showFeatureList(compositeKeyHash, i_2.b(1));
        return Unit.a;
    }
}
