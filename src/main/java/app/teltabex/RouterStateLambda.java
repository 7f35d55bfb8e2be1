package app.teltabex;

import app.firstboard.FirstBoardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class RouterStateLambda implements Function2 {
    public final RepliesBoardFragment owner;

    public RouterStateLambda(RepliesBoardFragment repliesBoardFragment) {
        this.owner = repliesBoardFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reads the current uiState value through SnapshotStateKt.collectAsState on every run. The cast throws if
            // that value is not a FirstBoardUiState.
            this.owner.renderContent(SnapshotStateKt.collectAsState(this.owner.getViewModel().getUiState(), null, composer, 0, 1).getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
