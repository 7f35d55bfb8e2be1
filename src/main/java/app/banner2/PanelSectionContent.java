/*
 * Composable body that remembers the panel's blocker state on first composition and draws its
 * current value with BlockerComposableKt.renderBlocker.
 */
package app.banner2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.keyboard.state.KeyboardBlocker;

/**
 * Renders the content of the panel section (blocker based content).
 */
public final class PanelSectionContent implements Function2 {
    public final BoardPanel owner;

    public PanelSectionContent(BoardPanel boardPanel) {
        this.owner = boardPanel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped when the changed bits equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-2100274279);
            Object nextSlot = composer.rememberedValue();
            // owner.blockerState is stored only into an empty slot. After that the stored object
            // is reused, even if the field is later reassigned.
            if (nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = this.owner.blockerState;
                composer.updateRememberedValue(nextSlot);
            }
            State state = (MutableState) nextSlot;
            composer.endReplaceGroup();
            // The value is cast to KeyboardBlocker. Reading it here makes a new blocker value
            // recompose this content.
            BlockerComposableKt.renderBlocker((KeyboardBlocker) state.getValue(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
