package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RouterContentLambda implements Function2 {
    public final WelcomeScreenFragment owner;

    public RouterContentLambda(WelcomeScreenFragment welcomeScreenFragment) {
        this.owner = welcomeScreenFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of changedArg matter. Content is skipped only when they equal 2
        // and composer.getSkipping() holds.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Content gets 0 as its change flags.
            this.owner.Content(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
