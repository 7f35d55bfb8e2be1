/*
 * Keeps a click callback and flags so showUpgradePrompt can be drawn later from only a composer.
 */
package app.telrilix.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final int flags;

    public ButtonContent(int flags, Function0 onClick) {
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The passed change value is ignored; the stored flags with bit 1 set are used instead,
        // e.g. flags 4 gives updateChangedFlags(5).
        int changed = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);
        TelriLixComposables.showUpgradePrompt(this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
