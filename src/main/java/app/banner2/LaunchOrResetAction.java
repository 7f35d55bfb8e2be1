/*
 * The action is picked by kind at construction. The target must be a BoardPanel for kind 0 and a
 * MutableState of Boolean for every other kind, or the cast in invoke throws ClassCastException.
 */
package app.banner2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


/**
 * Either launches {@link BoardPanel.ActionBar} in the panel's scope or sets a boolean state to false.
 */
public final class LaunchOrResetAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public LaunchOrResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                BoardPanel boardPanel = (BoardPanel) this.target;
                // launch returns at once. EmptyCoroutineContext adds nothing, so ActionBar runs in
                // the scope's own context, and DEFAULT start schedules it immediately.
                BuildersKt.launch(boardPanel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoardPanel.ActionBar(boardPanel, null));
                return Unit.INSTANCE;
            }
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
