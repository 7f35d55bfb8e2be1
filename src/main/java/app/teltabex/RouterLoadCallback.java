package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouterLoadCallback implements Function2 {
    public final FirstBoardFlowFragment owner;

    public RouterLoadCallback(FirstBoardFlowFragment firstBoardFlowFragment, int i) {
        this.owner = firstBoardFlowFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.n_2 composer = (W.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed, so null throws, but its value is otherwise ignored. The flags
        // passed on come from Hc.i_2.b(1).
        this.owner.renderContent(composer, Hc.i_2.b(1));
        return Unit.INSTANCE;
    }
}
