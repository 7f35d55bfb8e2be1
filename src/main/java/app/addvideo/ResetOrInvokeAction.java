/*
 * Deferred callback that either clears a boolean MutableState or runs another callback, chosen by
 * a kind code fixed at construction.
 */
package app.addvideo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrInvokeAction implements Function0 {
    public ResetOrInvokeAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> MutableState set to false, otherwise -> Function0.invoke
    public final Object holder;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: ((MutableState)holder).setValue(false); break;
            // Any kind other than 0 treats holder as a Function0 and discards what it returns; a
            // holder of another type throws ClassCastException.
            default: Function0 action = ((Function0)holder); action.invoke(); break;
        };

        return Unit.INSTANCE;
    }
}
