/*
 * Adapts AddPageButtonKt.AddPageButton to a two-argument composable lambda: the constructor
 * captures a modifier, a key and a click callback, and invoke forwards them with the Composer from
 * its first argument, then returns Unit.
 */
package app.compose4;

import androidx.compose.ui.Modifier;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ButtonContentComposer implements Function2 {
    public final Modifier modifier;
    public final int key;
    public final Function0 onClick;
    /**
     * The second int parameter is discarded and never stored.
     */
    public ButtonContentComposer(int key, int unused, Modifier modifier, Function0 onClick) {
        this.modifier = modifier;
        this.key = key;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Incoming flags are ignored; ChangedFlagsUtil.updateChangedFlags(1) is always passed down.
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        AddPageButtonKt.AddPageButton(this.modifier, this.key, this.onClick, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
