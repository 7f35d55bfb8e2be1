/*
 * Compose callback that calls the SkeletonBrush overload taking only a Composer and flags, using
 * the Composer it receives.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContentCallback implements Function2 {
    public final MainFragment $screen;

    public MainScreenContentCallback(int i, MainFragment mainFragment) {
        this.$screen = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the constant 1, never from the Integer argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.$screen.SkeletonBrush(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
