/*
 * Adapts a no-argument callback so that each call runs the held action and returns Unit, dropping
 * the action's own result.
 */
package app.chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapperU implements Function0 {
    public final Function0 action;

    public ActionWrapperU(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
