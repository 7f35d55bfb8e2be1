/*
 * Behaves the same as EditorScreenUpdate: each invoke calls fragment.EditorScreen with the
 * captured state, the composer given as the first argument, and the derived change flags.
 */
package app.garrinor;

import androidx.compose.runtime.Composer;
import board.editor.CalvoRiaUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class EditorScreenUpdateAlt implements Function2 {
    public final CalvoRiaFragment fragment;
    public final CalvoRiaUiState state;
    public final int changed;

    public EditorScreenUpdateAlt(CalvoRiaFragment calvoRiaFragment, CalvoRiaUiState calvoRiaUiState, int i) {
        this.fragment = calvoRiaFragment;
        this.state = calvoRiaUiState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so changed 4 is passed as 5. The Integer
        // argument is unboxed and discarded.
        this.fragment.EditorScreen(this.state, composer, ChangedFlagsUtil.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
