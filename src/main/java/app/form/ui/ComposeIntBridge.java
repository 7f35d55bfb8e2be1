/*
 * Stores a single int so the missing-info error can be composed again when a Composer and an
 * Integer arrive. The Integer value plays no part in the call.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Re-invokes MissingInfoError with the captured value. The second constructor int is ignored.
 */
public final class ComposeIntBridge implements Function2 {
    public final int value;

    public ComposeIntBridge(int value, int i) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        // The stored value is the only data argument, and it is passed unchanged.
        FormSettingsScreenKt.MissingInfoError(this.value, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
