package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RouterContentCallback implements Function2 {
    public final FirstBoardFlowFragment owner;

    public RouterContentCallback(FirstBoardFlowFragment firstBoardFlowFragment) {
        this.owner = firstBoardFlowFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the low two bits of changedArg matter. renderContent is skipped only when they
        // equal 2 and composer.getSkipping() holds.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // renderContent gets 0 as its change flags.
            this.owner.renderContent(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
