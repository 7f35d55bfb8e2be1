/*
 * Composable lambda that calls WelcomeDialog.WelcomeContent with a captured label and two
 * callbacks, using the Composer passed as the first argument.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;



public final class LabeledButtonLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The first int argument is dropped; label, onClick and onLongClick are stored and reused on
     * every later invoke.
     */
    public LabeledButtonLambda(int unused, String label, Function0 onClick, Function0 onLongClick) {
        this.label = label;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, otherwise the casts throw.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Incoming flags are ignored; ChangedFlagsUtil.updateChangedFlags(1) is passed regardless, with label, onClick and
        // onLongClick in this order.
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        WelcomeDialog.WelcomeContent(label, onClick, onLongClick, composer, flags);
        return Unit.INSTANCE;
    }
}
