/*
 * Compose callback that calls MainFragment.PagesHeader with the captured index, the
 * enabledFutureSteps flag and the step-click callback, plus the Composer it receives.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainScreenSectionCallback implements Function2 {
    public final boolean $enabledFutureSteps;
    public final Function0 $onStepClick;
    public final MainFragment $screen;
    /**
     * Forwarded as PagesHeader's first argument. No range check is made here.
     */
    public final int $index;

    public MainScreenSectionCallback(MainFragment mainFragment, int i, boolean z, Function0 function0, int i2) {
        this.$screen = mainFragment;
        this.$index = i;
        this.$enabledFutureSteps = z;
        this.$onStepClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 1. The Integer argument only passes through a cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.$screen.PagesHeader(this.$index, this.$enabledFutureSteps, this.$onStepClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
