/*
 * When invoked, launches a DelayedDismissEffect for the captured sheet state and action in the
 * captured scope. invoke returns Unit as soon as the coroutine is scheduled and does not wait for
 * it.
 */
package app.form.ui;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a fresh DelayedDismissEffect and hands it to BuildersKt.launch with scope. Nothing here
 * cancels earlier ones.
 */
public final class LaunchSecondAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final Function0 action;

    /**
     * The argument order is state, action, then scope, which differs from the order of the fields.
     */
    public LaunchSecondAction(SheetState state, Function0 function0, CoroutineScope scope) {
        this.scope = scope;
        this.state = state;
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        DelayedDismissEffect block = new DelayedDismissEffect(this.state, this.action);
        // The empty context means the coroutine uses only the scope's context, and DEFAULT start
        // schedules it immediately. A cancelled scope may stop it from running.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
