package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class RouterLoadLambda implements Function2 {
    public final WelcomeScreenFragment owner;

    public RouterLoadLambda(WelcomeScreenFragment welcomeScreenFragment, int i) {
        this.owner = welcomeScreenFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed, so null throws, but its value is otherwise ignored. The flags
        // passed on come from ChangedFlagsUtil.updateChangedFlags(1).
        this.owner.Content(composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
