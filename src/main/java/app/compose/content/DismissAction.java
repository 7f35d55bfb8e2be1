package app.compose.content;


import app.actions.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Dismisses through the action handler or hides a boolean state, chosen by kind.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final Object target;

    public DismissAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 treats the target as an ActionHandler; any other kind treats it as MutableState. A
        // mismatched target fails at invoke, not at construction.
        switch (kind) {
            case 0:
                ((ActionHandler) target).onDismiss();
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
