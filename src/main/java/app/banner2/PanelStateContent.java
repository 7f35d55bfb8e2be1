/*
 * Composable content that draws the blocker captured at construction with
 * BlockerComposableKt.renderBlocker. It shows that fixed blocker rather than following remembered
 * panel state.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBlocker;

/**
 * Renders the content of the panel.
 */
public final class PanelStateContent implements Function2 {
    public final KeyboardBlocker state;

    public PanelStateContent(KeyboardBlocker keyboardBlocker, int id5) {
        this.state = keyboardBlocker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) is passed whatever flags the caller sent.
        BlockerComposableKt.renderBlocker(state, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
