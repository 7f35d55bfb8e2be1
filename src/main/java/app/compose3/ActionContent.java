/*
 * Restarts the upgrade dialog body. When invoked with a Composer, it replays
 * UpgradeDialogKt.UpgradeDialogBody with the checked flag, the two callbacks and the change flags
 * captured at construction.
 */
package app.compose3;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into the saved flags before passing them through updateChangedFlags, so the
        // replayed call does not reuse the caller's skip decision.
        int updateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.$changed | 1);
        UpgradeDialogKt.UpgradeDialogBody(this.checked, this.onPrimary, this.onSecondary, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
