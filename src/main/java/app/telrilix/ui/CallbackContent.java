/*
 * Defers a call to TelriLixComposables.UpgradeButton, keeping its click callback and flags until a
 * composer arrives.
 */
package app.telrilix.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class CallbackContent implements Function2 {
    public final Function0 onClick;
    public final int flags;

    public CallbackContent(int flags, Function0 onClick) {
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is always forced on and the incoming change value is only unboxed, so flags 0 and
        // 1 both yield updateChangedFlags(1).
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        TelriLixComposables.UpgradeButton(this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
