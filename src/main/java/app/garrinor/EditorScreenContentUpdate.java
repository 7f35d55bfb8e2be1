/*
 * A two-argument callback that re-invokes fragment.showConfirmDialog with the three stored actions
 * and the composer it is given.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class EditorScreenContentUpdate implements Function2 {
    public final FolderFragment fragment;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    /**
     * Change flags from the original call. invoke ORs in bit 0 before passing them through
     * updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public EditorScreenContentUpdate(FolderFragment calvoRiaFragment, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.fragment = calvoRiaFragment;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; it is unboxed, but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        this.fragment.showConfirmDialog(this.firstAction, this.secondAction, this.thirdAction, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
