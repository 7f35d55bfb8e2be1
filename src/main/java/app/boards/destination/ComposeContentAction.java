/*
 * Calls renderContent again with changed flags that ChangedFlagsUtil derives from the constant 1.
 * The composer comes from p0, and p1 is only checked to be an Integer.
 */
package app.boards.destination;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentAction implements Function2 {
    public final BoardDestinationFragment owner;

    public ComposeContentAction(BoardDestinationFragment owner, int flags) {
        this.owner = owner;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();

        int flags = ChangedFlagsUtil.updateChangedFlags(1);

        this.owner.renderContent(composer, flags);

        return Unit.INSTANCE;
    }
}
