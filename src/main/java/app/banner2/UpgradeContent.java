/*
 * Composable content that renders a daily-shares-finished blocker with
 * BlockerComposableKt.renderDailySharesBlocker, passing the boolean captured at construction.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBlocker;

public final class UpgradeContent implements Function2 {
    public final KeyboardBlocker.DailySharesFinishedBlocker owner;
    public final boolean flag;

    public UpgradeContent(KeyboardBlocker.DailySharesFinishedBlocker dailySharesFinishedBlocker, boolean z, int i) {
        this.owner = dailySharesFinishedBlocker;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The call always receives updateChangedFlags(1), whatever flags arrive.
        BlockerComposableKt.renderDailySharesBlocker(owner, flag, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
