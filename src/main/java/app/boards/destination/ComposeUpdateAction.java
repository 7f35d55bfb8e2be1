/*
 * Calls drawPageItem again with the page state, progress and flags captured at construction. Its
 * own Compose flags argument in p1 is only unboxed.
 */
package app.boards.destination;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateAction implements Function2 {
    public final BoardDestinationFragment owner;
    public final ShareFolderNativeUiState state;
    public final float progress;
    public final int flags;

    public ComposeUpdateAction(BoardDestinationFragment owner, ShareFolderNativeUiState state, float progress, int flags) {
        this.owner = owner;
        this.state = state;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The low bit is forced on before ChangedFlagsUtil sees the value. For example, captured
        // flags 4 become 5, and 5 stays 5.
        int flags = ChangedFlagsUtil.updateChangedFlags(this.flags | 1);

        this.owner.drawPageItem(this.state, this.progress, composer, flags);

        return Unit.INSTANCE;
    }
}
