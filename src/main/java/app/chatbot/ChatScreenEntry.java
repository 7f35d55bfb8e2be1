package app.chatbot;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChatScreenEntry implements Function2 {
    public final SimulatorFragment screen;
    public ChatScreenEntry(SimulatorFragment chatBotScreen) {
        this.screen = chatBotScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositionLocalMapKt = (Composer) p0;
        // Skips only when the low two bits equal 2 and getSkipping() is true; otherwise the content is shown
        // with flag 0.
        if ((3 & ((Number) p1).intValue()) != 2 || !compositionLocalMapKt.getSkipping()) {
            this.screen.ShowContent(compositionLocalMapKt, 0);

        } else {
            compositionLocalMapKt.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
