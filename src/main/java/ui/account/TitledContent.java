/*
 * Composable body that shows the log-out dialog with the stored title and the two stored
 * callbacks.
 */
package ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class TitledContent implements Function2 {
    public final String title;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public TitledContent(int flags, String str, Function0 function0, Function0 function02) {
        this.title = str;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast and checked for null, and the dialog gets the fixed value
        // updateChangedFlags(49) on every call.
        LogOutDialogKt.showLogOutDialog(this.title, this.primaryAction, this.secondaryAction, composer, ChangedFlagsUtil.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
