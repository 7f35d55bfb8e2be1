package app.compose3;

import Hc.i_2;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int $changed;
    public final boolean checked;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public ActionContent(boolean z, Function0 function0, Function0 function02, int i) {
        this.checked = z;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before the flags are passed on.
        int updateChangedFlags = i_2.b(this.$changed | 1);
        UpgradeDialogKt.UpgradeDialogBody(this.checked, this.onPrimary, this.onSecondary, composer, updateChangedFlags);
        return Unit.a;
    }
}
