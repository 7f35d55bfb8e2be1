/*
 * Replays MainFragment.AddButton with the tier flag captured at construction, so Compose can call
 * the button again with only a Composer.
 */
package app.boards.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaFour implements Function2 {
    public final MainFragment $this_AddButton;
    /**
     * This tier flag is handed unchanged to AddButton on every replay.
     */
    public final boolean $isTeamTier;

    public ComposeLambdaFour(MainFragment mainFragment, boolean z, int i) {
        this.$this_AddButton = mainFragment;
        this.$isTeamTier = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) forces the call, so AddButton recomposes even if isTeamTier is
        // unchanged.
        this.$this_AddButton.AddButton(this.$isTeamTier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
