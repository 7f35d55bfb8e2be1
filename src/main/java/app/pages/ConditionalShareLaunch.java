package app.pages;

import R.T1_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nh.f_2;

/**
 * Passes ViewCommand, with the drawer and visibility state, to ih.i_2.b only when isAllowed
 * returns true. Otherwise the click does nothing.
 */
public final class ConditionalShareLaunch implements Function0 {
    public final Function0 $isAllowed;
    public final f_2 $scope;
    public final MutableState $visibleState;
    public final T1_2 drawerState;

    public ConditionalShareLaunch(Function0 function0, f_2 coroutineScope, MutableState mutableState, T1_2 drawerState) {
        this.$isAllowed = function0;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        // If isAllowed returns null or a non-Boolean, this line throws.
        if (((Boolean) this.$isAllowed.invoke()).booleanValue()) {
            f_2 coroutineScope = this.$scope;
            ih.i_2.b(coroutineScope, null, new ViewCommand(null, this.drawerState, this.$visibleState), 3);
        }
        return Unit.INSTANCE;
    }
}
