/*
 * Compose content lambda for the share-board screen. It skips when Compose reports no change.
 * Otherwise it collects the view model's uiState as Compose state and renders ShareBoardContent
 * with the current value.
 */
package app.board.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentAction implements Function2 {
    public final ShareBoardFragment owner;

    public ComposeContentAction(ShareBoardFragment owner) {
        this.owner = owner;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;

        // Low two bits equal to 2 mean no argument changed. Skipping also requires the composer to
        // allow it.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ShareBoardFragment owner = this.owner;

            owner.ShareBoardContent(SnapshotStateKt.collectAsState(owner.getViewModel().uiState, null, composer, 0, 1).getValue(), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
