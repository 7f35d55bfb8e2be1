package app.chatbot;

import W.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenEntry implements Function2 {
    public final SimulatorFragment screen;
    public ChatScreenEntry(SimulatorFragment chatBotScreen) {
        this.screen = chatBotScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        n_2 compositionLocalMapKt = (n_2) p0;
        // Skips only when the low two bits equal 2 and i() is true; otherwise the content is shown
        // with flag 0.
        if ((3 & ((Number) p1).intValue()) != 2 || !compositionLocalMapKt.i()) {
            this.screen.showContent(compositionLocalMapKt, 0);

        } else {
            compositionLocalMapKt.C();
        }
        return Unit.a;
    }
}
