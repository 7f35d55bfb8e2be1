/*
 * Composable body that shows the ReopenPromptFragment's screen inside a Material theme. When
 * composition cannot be skipped, it remembers a composable lambda built from ViewModelScreen and
 * passes that lambda to MaterialTheme as the content.
 */
package app.chatbot;




import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChatBotHostContent implements Function2 {
    public final ReopenPromptFragment viewModel;
    public ChatBotHostContent(ReopenPromptFragment chatBotScreen) {
        this.viewModel = chatBotScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compositionLocalMapKt = (Composer) p0;
        if ((3 & ((Number) p1).intValue()) != 2 || !compositionLocalMapKt.getSkipping()) {
            // Same skip test as ViewModelScreen; when not skipped, ViewModelScreen is wrapped by
            // ComposableLambdaKt.c with a fixed key and passed to MaterialThemeKt.a.
            MaterialThemeKt.MaterialTheme( null, null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-8276858, true,
                            new ViewModelScreen(viewModel), compositionLocalMapKt, 54), compositionLocalMapKt, 3072, 7);

        } else {
            // Skipping reuses what the previous composition emitted for this group, so neither the
            // theme nor the remembered content is rebuilt.
            compositionLocalMapKt.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
