/*
 * Restarts the upgrade dialog. When invoked with a Composer, it calls
 * UpgradeDialogKt.UpgradeDialog again with the checked flag, both callbacks and the change flags
 * stored at construction.
 */
package app.compose3;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class StatefulContent implements Function2 {
    public final int $changed;
    public final boolean checked;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public StatefulContent(boolean z, Function0 onPrimary, Function0 onSecondary, int i) {
        this.checked = z;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the stored flags and passes them through updateChangedFlags, so the restarted
        // call does not skip on the old flags.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$changed | 1);
        UpgradeDialogKt.UpgradeDialog(this.checked, this.onPrimary, this.onSecondary, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
