/*
 * Compose callback that calls the SkeletonBrush overload taking a p0.Y0_2 argument, passing the
 * captured value and the Composer it receives.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenHeaderContent implements Function2 {
    public final p0.Y0_2 $layoutState;
    public final MainFragment $screen;
    public final int I$0;

    public MainScreenHeaderContent(MainFragment mainFragment, p0.Y0_2 layoutState, int i) {
        this.$screen = mainFragment;
        this.$layoutState = layoutState;
        this.I$0 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unlike the other callbacks here, the mask uses the captured I$0 ORed with 1. For
        // example, I$0 = 6 gives 7, and I$0 = 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.I$0 | 1);
        this.$screen.SkeletonBrush(this.$layoutState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
