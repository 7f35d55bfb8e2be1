/*
 * Action that flips a Boolean show-confirm state and then calls the confirm callback.
 */
package app.boards.main;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleThenInvokeAction implements Function0 {
    public final Function0 $onConfirm;
    public final MutableState<Boolean> $showConfirm$delegate;

    public ToggleThenInvokeAction(MutableState mutableState, Function0 function0) {
        this.$onConfirm = function0;
        this.$showConfirm$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$showConfirm$delegate;
        // The flip happens before onConfirm runs, so a callback that reads this state sees the new
        // value. For example, false becomes true before onConfirm is called.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        this.$onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
