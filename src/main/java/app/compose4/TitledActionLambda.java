package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import W.n_2;

import Hc.i_2;

public final class TitledActionLambda implements Function2 {
    public final int flags;
    public final String title;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * The second int is discarded.
     */
    public TitledActionLambda(int flags, int unused, String title, Function0 onClick, Function0 onLongClick) {
        this.flags = flags;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        ((Number) p2).intValue();
        // This local shadows the field: this.flags comes from the constructor, while flags is
        // always i_2.b(1).
        int flags = i_2.b(1);
        StepDialog.TitledDialogContent(this.flags, flags, composer, title, onClick, onLongClick);
        return Unit.INSTANCE;
    }
}
