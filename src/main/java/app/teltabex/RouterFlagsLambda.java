/*
 * Composable callback that redraws TeltaBexScreenContent with the three booleans captured at
 * construction.
 */
package app.teltabex;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class RouterFlagsLambda implements Function2 {
    public final TeltaBexFragment owner;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public RouterFlagsLambda(TeltaBexFragment teltaBexFragment, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int i) {
        this.owner = teltaBexFragment;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed, so null throws, but its value does not reach this call. The flags
        // are always updateChangedFlags(1), and the three flags keep their constructor order.
        this.owner.TeltaBexScreenContent(this.firstFlag, this.secondFlag, this.thirdFlag, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
