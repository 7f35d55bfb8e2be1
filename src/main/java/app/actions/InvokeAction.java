/*
 * Callback that asks a ModalCallbackDelegate to show whenever it is invoked.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.content.ModalCallbackDelegate;

public final class InvokeAction implements Function0 {
    public InvokeAction(ModalCallbackDelegate holder) {
        this.action = holder;
    }

    public final ModalCallbackDelegate action;

    @Override
    public Object invoke() {
        // The delegate is fixed at construction, so every invocation targets the same instance.
        action.onShow();
        return Unit.INSTANCE;
    }
}
