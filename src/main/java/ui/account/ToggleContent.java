/*
 * Composable body that shows the confirmation dialog with the stored boolean and the two stored
 * callbacks.
 */
package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ToggleContent implements Function2 {
    public final boolean flag;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public ToggleContent(boolean z, Function0 function0, Function0 function02, int flags) {
        this.flag = z;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast and checked for null, and the dialog always receives
        // updateChangedFlags(49), whatever was passed in.
        ConfirmationDialogKt.ConfirmationDialog(this.flag, this.primaryAction, this.secondaryAction, (Composer) obj, ChangedFlagsUtil.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
