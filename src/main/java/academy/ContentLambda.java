package academy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final AcademyFragment owner;

    public ContentLambda(AcademyFragment academyFragment) {
        this.owner = academyFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of changedArg are tested. MainScreen is skipped only when they
        // equal 2 and composer.getSkipping() holds.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // MainScreen gets 0 as its own change flags.
            this.owner.MainScreen(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
