/*
 * Function2 whose two arguments are cast to Integer only to check their type. Each call first sets
 * the captured MutableState to false and then asks the View to perform haptic feedback with
 * constant 0.
 */
package app.form.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class HapticResetAction implements Function2 {
    public final View view;
    public final MutableState state;

    public HapticResetAction(View view, MutableState mutableState) {
        this.view = view;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).getClass();
        ((Integer) obj2).getClass();
        Boolean bool = Boolean.FALSE;
        this.state.setValue(bool);
        // The feedback call comes after the state write, so the state is already false even if
        // feedback is refused.
        this.view.performHapticFeedback(0);
        return Unit.INSTANCE;
    }
}
