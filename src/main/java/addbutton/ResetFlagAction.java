/*
 * Clears the isInProgress flag by writing false; repeated calls write the same value, and nothing
 * here ever sets it back to true.
 */
package addbutton;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState isInProgress;

    public ResetFlagAction(MutableState isInProgress) {
        this.isInProgress = isInProgress;
    }

    @Override
    public final Object invoke() {
        isInProgress.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
