package app.teltabex;

import app.firstboard.FirstBoardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouterStateLambda implements Function2 {
    public final RepliesBoardFragment owner;

    public RouterStateLambda(RepliesBoardFragment repliesBoardFragment) {
        this.owner = repliesBoardFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.n_2 composer = (W.n_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            // Reads the current uiState value through W.w1_2.a on every run. The cast throws if
            // that value is not a FirstBoardUiState.
            this.owner.renderContent((FirstBoardUiState) W.w1_2.a(this.owner.getViewModel().uiState, composer).getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
