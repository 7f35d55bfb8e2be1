package app.chatbot;

import Hc.i_2;

import W.n_2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSizeRender implements Function2 {
    public final SimulatorFragment screen;
    public final Modifier modifier;
    public final float width;
    public final ui.compose.B_2 style;
    public final int flags;
    /**
     * Captures the arguments for a later invoke, where they keep constructor order.
     */
    public ChatSizeRender(SimulatorFragment screen, Modifier modifier, float width, ui.compose.B_2 style, int changedFlags) {
        this.screen = screen;
        this.modifier = modifier;
        this.width = width;
        this.style = style;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 compositeKeyHash = (n_2) p0;
        // flags | 1 forces the lowest bit on, so stored flags of 6 are passed as 7.
        screen.showInputField(modifier, width, style, compositeKeyHash,
                i_2.b(flags | 1));
        return Unit.a;
    }
}
