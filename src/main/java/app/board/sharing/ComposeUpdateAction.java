/*
 * Calls ShareBoardContent again with the page state captured at construction, using changed flags
 * that ChangedFlagsUtil derives from the constant 1. The flags it receives from Compose in p1 are
 * not used.
 */
package app.board.sharing;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateAction implements Function2 {
    public final ShareBoardFragment owner;
    public final ShareBoardPageState state;

    public ComposeUpdateAction(ShareBoardFragment owner, ShareBoardPageState state, int flags) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;

        ((Integer) p1).getClass();

        int changedFlags = ChangedFlagsUtil.updateChangedFlags(1);

        this.owner.ShareBoardContent(this.state, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
