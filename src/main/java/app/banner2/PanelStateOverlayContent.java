/*
 * Renders the same way as PanelStateContent: the blocker is fixed at construction and drawn with
 * BlockerComposableKt.renderBlocker.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;
import app.keyboard.state.KeyboardBlocker;

/**
 * Renders a blocker state.
 */
public final class PanelStateOverlayContent implements Function2 {
    public final KeyboardBlocker state;

    public PanelStateOverlayContent(KeyboardBlocker keyboardBlocker, int id5) {
        this.state = keyboardBlocker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The call always receives updateChangedFlags(1).
        BlockerComposableKt.renderBlocker(state, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
