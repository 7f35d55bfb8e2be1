/*
 * Composable content for a bulk-shares-finished blocker. Each invoke hands the captured blocker
 * and boolean to BlockerComposableKt.renderBlockerOptions within the given composer.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBlocker;

/**
 * Renders the options of a bulk-shares-finished blocker.
 */
public final class ItemStateContent implements Function2 {
    public final boolean flag;
    public final KeyboardBlocker.BulkSharesFinishedBlocker state;

    public ItemStateContent(KeyboardBlocker.BulkSharesFinishedBlocker bulkSharesFinishedBlocker, boolean flag, int id5) {
        this.state = bulkSharesFinishedBlocker;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The call always receives updateChangedFlags(1); the flags the caller passes in are
        // ignored.
        BlockerComposableKt.renderBlockerOptions(state, flag, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
