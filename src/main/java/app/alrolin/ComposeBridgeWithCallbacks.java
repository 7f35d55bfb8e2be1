/*
 * Keeps a Function1 callback and a Function0 action so the pack sheet can be composed again later,
 * when a Composer and an Integer are supplied. The Integer is only cast to check its type, and the
 * constructor's int argument is not stored.
 */
package app.alrolin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposeBridgeWithCallbacks implements Function2 {
    public final Function1 callback;
    public final Function0 action;

    public ComposeBridgeWithCallbacks(Function1 callback, Function0 action, int i) {
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags handed on are always derived from the constant 1, never from the Integer
        // argument or the dropped constructor int.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(1);
        PackDialogs.renderPackSheet(this.callback, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
