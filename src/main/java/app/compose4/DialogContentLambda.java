package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import W.n_2;

import Hc.i_2;

public final class DialogContentLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public DialogContentLambda(Function0 onConfirm, Function0 onDismiss, int unused) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        ((Number) p2).intValue();
        // Passes i_2.b(49) rather than the i_2.b(1) of the sibling lambdas; incoming flags are
        // ignored.
        int flags = i_2.b(49);
        ConfirmDialogs.ConfirmDialog(onConfirm, onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
