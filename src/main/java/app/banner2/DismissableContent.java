/*
 * Composable content that draws the prompt of a boards-limits blocker, using the blocker and the
 * boolean captured at construction.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBlocker;

public final class DismissableContent implements Function2 {
    public final boolean flag;
    public final KeyboardBlocker.BoardsLimitsBlocker state;

    public DismissableContent(KeyboardBlocker.BoardsLimitsBlocker boardsLimitsBlocker, boolean z, int i) {
        this.state = boardsLimitsBlocker;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming changed flags are read but not passed on; renderBlockerPrompt always
        // receives updateChangedFlags(1).
        BlockerComposableKt.renderBlockerPrompt(state, flag, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
