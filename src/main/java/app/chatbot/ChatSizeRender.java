/*
 * Holds the arguments of one input-field call so that the composer can rerun it later with the
 * same screen, modifier, width, focus requester and change flags.
 */
package app.chatbot;



import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import androidx.compose.ui.focus.FocusRequester;

public final class ChatSizeRender implements Function2 {
    public final SimulatorFragment screen;
    public final Modifier modifier;
    public final float width;
    public final FocusRequester style;
    public final int flags;
    public ChatSizeRender(SimulatorFragment screen, Modifier modifier, float width, FocusRequester style, int changedFlags) {
        this.screen = screen;
        this.modifier = modifier;
        this.width = width;
        this.style = style;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositeKeyHash = (Composer) p0;
        // The stored flags get their lowest bit set before they pass through updateChangedFlags.
        // The composer that arrives at invoke replaces the composer of the earlier call.
        screen.showInputField(modifier, width, style, compositeKeyHash,
                ChangedFlagsUtil.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
