/*
 * A callback that re-runs fragment.EditorScreen with the captured state and the composer passed as
 * its first argument.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;
import board.editor.CalvoRiaUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class EditorScreenUpdate implements Function2 {
    public final CalvoRiaFragment fragment;
    public final CalvoRiaUiState state;
    public final int changed;

    public EditorScreenUpdate(CalvoRiaFragment calvoRiaFragment, CalvoRiaUiState calvoRiaUiState, int i) {
        this.fragment = calvoRiaFragment;
        this.state = calvoRiaUiState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets bit 0 before updateChangedFlags, so for changed 0 the value passed in
        // is 1. The Integer argument is ignored.
        this.fragment.EditorScreen(this.state, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
