/*
 * Composable lambda that shows ConfirmDialogs.ConfirmDialog, capturing the confirm and dismiss
 * callbacks at construction and handing them over with the current Composer on invoke.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;



public final class DialogContentLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The constructor takes onConfirm first, while ConfirmDialog receives onDismiss first; getting
     * either order wrong wires each button to the other callback.
     */
    public DialogContentLambda(Function0 onConfirm, Function0 onDismiss, int unused) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Passes ChangedFlagsUtil.updateChangedFlags(49) rather than the ChangedFlagsUtil.updateChangedFlags(1) of the sibling lambdas; incoming flags are
        // ignored.
        int flags = ChangedFlagsUtil.updateChangedFlags(49);
        ConfirmDialogs.ConfirmDialog(onDismiss, onConfirm, composer, flags);
        return Unit.INSTANCE;
    }
}
