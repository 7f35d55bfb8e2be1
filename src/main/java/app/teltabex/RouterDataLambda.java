/*
 * Composable callback that re-renders the owner's content for the FirstBoardUiState captured at
 * construction.
 */
package app.teltabex;

import app.firstboard.FirstBoardUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class RouterDataLambda implements Function2 {
    public final FirstBoardUiState data;
    public final RepliesBoardFragment owner;

    public RouterDataLambda(RepliesBoardFragment repliesBoardFragment, FirstBoardUiState firstBoardUiState, int i) {
        this.owner = repliesBoardFragment;
        this.data = firstBoardUiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed first, so null or a non-Integer throws. The flags passed on are
        // always updateChangedFlags(1), whatever changedArg holds.
        this.owner.renderContent(this.data, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
