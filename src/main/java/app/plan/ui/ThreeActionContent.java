/*
 * Holds two plan models and three callbacks so that the composer can rerun the upgrade dialog call
 * later with the same arguments.
 */
package app.plan.ui;



import app.plan.PlanPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ThreeActionContent implements Function2 {
    public final PlanPresentationModel stateA;
    public final PlanPresentationModel stateB;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public ThreeActionContent(PlanPresentationModel stateA, PlanPresentationModel stateB, Function0 onFirst, Function0 onSecond, Function0 onThird, int changed) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $force = (Composer) p0;
        // Arguments keep their stored order. The flags come from the constant 3073 run through
        // updateChangedFlags, not from the changed value given to the constructor.
        PlanDialogsKt.showUpgradeDialog(stateA, stateB, onFirst, onSecond,
                onThird, $force, ChangedFlagsUtil.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
