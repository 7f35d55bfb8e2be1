package app.mail.ui;

import W.K1_2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Returns whatever SnapshotStateKt.e yields for FALSE, computed on each call and never cached here.
 */
public final class FalseStateSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.e(Boolean.FALSE, K1_2.a);
    }
}
