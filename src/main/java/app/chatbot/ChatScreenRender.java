/*
 * Holds the arguments of one action-button call so that the composer can rerun it later with the
 * same screen, modifier, callback, enabled flag and change flags.
 */
package app.chatbot;



import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ChatScreenRender implements Function2 {
    public final SimulatorFragment screen;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onAction;
    public final int flags;
    public ChatScreenRender(SimulatorFragment screen, Modifier modifier, boolean b, Function0 onAction, int flags) {
        this.screen = screen;
        this.modifier = modifier;
        this.enabled = b;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositeKeyHash = (Composer) p0;
        // Arguments are reordered here, with onAction before enabled. The stored flags get their
        // lowest bit set before updateChangedFlags, and the trailing 0 is passed through
        // unchanged.
        screen.showActionButton(modifier, onAction, enabled, compositeKeyHash, ChangedFlagsUtil.updateChangedFlags(flags | 1), 0);
        return Unit.INSTANCE;
    }
}
