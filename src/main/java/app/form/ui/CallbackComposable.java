/*
 * Wraps a stored click action as a two-argument composable body that renders ConnectSheetsButton
 * with it, passing the cast composer along.
 */
package app.form.ui;

import kotlin.Unit;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class CallbackComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 action;

    public CallbackComposable(int changedFlags, kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Flags come from updateChangedFlags(1) alone, whatever the second argument holds.
        GoogleSheetsKt.ConnectSheetsButton(this.action, (Composer) arg1, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
