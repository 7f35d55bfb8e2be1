package app.mail.ui;

import W.K1_2;
import W.w1_2;

import kotlin.jvm.functions.Function0;

/**
 * Returns whatever w1_2.e yields for FALSE, computed on each call and never cached here.
 */
public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return w1_2.e(Boolean.FALSE, K1_2.a);
    }
}
