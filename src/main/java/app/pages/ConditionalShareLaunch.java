/*
 * Gated click: it calls isAllowed and, only when that yields true, launches MainPagerLoadingSetter
 * in the captured scope with the visibility and sheet states; unlike AddContentClickAction it logs
 * nothing.
 */
package app.pages;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.ModalBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Passes ViewCommand, with the drawer and visibility state, to BuildersKt.b only when isAllowed
 * returns true. Otherwise the click does nothing.
 */
public final class ConditionalShareLaunch implements Function0 {
    /**
     * Called once per click; a null or non-Boolean result throws in invoke instead of being
     * treated as false.
     */
    public final Function0 $isAllowed;
    public final CoroutineScope $scope;
    public final MutableState $visibleState;
    public final ModalBottomSheetState drawerState;

    public ConditionalShareLaunch(Function0 function0, CoroutineScope coroutineScope, MutableState mutableState, ModalBottomSheetState drawerState) {
        this.$isAllowed = function0;
        this.$scope = coroutineScope;
        this.$visibleState = mutableState;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.$isAllowed.invoke()).booleanValue()) {
            CoroutineScope coroutineScope = this.$scope;
            // The launch is not awaited, so invoke returns Unit while the setter may still be
            // pending.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainPagerLoadingSetter(this.$visibleState, this.drawerState));
        }
        return Unit.INSTANCE;
    }
}
