/*
 * Re-runs MainFragment.MainScreen on the given Composer, and the fragment is the only state it
 * keeps.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambdaTwo implements Function2 {
    public final MainFragment $fragment;

    public ComposeContentLambdaTwo(int i, MainFragment mainFragment) {
        this.$fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        MainFragment mainFragment = this.$fragment;
        ((Number) obj2).intValue();
        // Passing 1 through updateChangedFlags sets the force bit. MainScreen then runs even when
        // its inputs are unchanged, whatever flags arrive in obj2.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        mainFragment.MainScreen(composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
