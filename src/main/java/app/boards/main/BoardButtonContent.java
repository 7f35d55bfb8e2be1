/*
 * Compose callback that takes a Composer and an Integer and calls MainFragment.SeeAllHeader with
 * the modifier, enabled flag and click callback captured at construction. Each call reuses those
 * same captured values, so a change to any of them needs a new instance.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoardButtonContent implements Function2 {
    public final boolean $enabled;
    public final Function0 $onSeeAllClick;
    public final Modifier $seeAllModifier;
    public final MainFragment $screen;

    public BoardButtonContent(MainFragment mainFragment, Modifier modifier, boolean z, Function0 function0, int i) {
        this.$screen = mainFragment;
        this.$seeAllModifier = modifier;
        this.$enabled = z;
        this.$onSeeAllClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask is always built from the constant 1. The Integer argument is only cast
        // on the line above and has no effect on the flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.$screen.SeeAllHeader(this.$seeAllModifier, this.$enabled, this.$onSeeAllClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
