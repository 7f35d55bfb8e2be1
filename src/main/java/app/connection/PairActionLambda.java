/*
 * Restart lambda that recomposes the disconnect dialog with the two callbacks captured here. Each
 * call passes onCancel, onConfirm, the composer and a changed mask made from the constant 49,
 * whose lowest bit is set (49 is binary 110001).
 */
package app.connection;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function2 {
    public final Function0 onCancel;
    public final Function0 onConfirm;

    public PairActionLambda(Function0 onCancel, Function0 onConfirm, int flags) {
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer ww = (Composer) p0;
        ((Integer) p1).getClass();
        int c = ChangedFlagsUtil.updateChangedFlags(49);
        ConnectionDialogsKt.showDisconnectDialog(onCancel, onConfirm, ww, c);
        return Unit.INSTANCE;
    }
}
