/*
 * Deferred callback that sets a boolean MutableState to false or true, chosen by a kind code fixed
 * at construction.
 */
package app.addvideo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public SetFlagAction(MutableState flagState, int kind) {
        this.kind = kind;
        this.flag = flagState;
    }

    public final int kind;   // 0 -> MutableState set to false, otherwise -> MutableState set to true
    public final MutableState flag;

    @Override
    public Object invoke() {
        // Only kind 0 clears the flag; every other value, such as 1 or -1, sets it to true.
        switch (kind) {
            case 0: flag.setValue(false); break;
            default: flag.setValue(true); break;
        };

        return Unit.INSTANCE;
    }
}
