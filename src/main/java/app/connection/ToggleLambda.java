/*
 * Restart lambda that recomposes the reconnect dialog with the enabled flag and the two callbacks
 * captured here. It also passes the composer and a changed mask made from the constant 24583,
 * whose lowest bit is set.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final boolean enabled;

    public ToggleLambda(boolean enabled, Function0 onTap, Function0 onLongPress, int flags) {
        this.enabled = enabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        ((Integer) p1).getClass();
        int c = ChangedFlagsUtil.updateChangedFlags(24583);
        ConnectionDialogsKt.showReconnectDialog(enabled, onTap, onLongPress, ww, c);
        return Unit.INSTANCE;
    }
}
