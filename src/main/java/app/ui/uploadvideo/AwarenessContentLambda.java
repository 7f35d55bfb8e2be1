/*
 * Composable body that shows the awareness dialog, passing the held action to
 * AwarenessDialog.showAwarenessDialog on each invocation.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class AwarenessContentLambda implements Function2 {
    public final Function0 action;

    public AwarenessContentLambda(int id, Function0 action) {
        DialogKind kind = DialogKind.Awareness;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DialogKind kind = DialogKind.Awareness;
        Composer composer1 = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from the constant 7 run through updateChangedFlags, not from the incoming
        // changed argument, which is only cast to Integer and so must be one.
        int changedFlags = recompose.ChangedFlagsUtil.updateChangedFlags(7);
        AwarenessDialog.showAwarenessDialog(action, composer1, changedFlags);
        return Unit.INSTANCE;
    }
}
