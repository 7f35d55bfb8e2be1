package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs action and returns Unit. Any result from action is discarded.
 */
public final class RunAction implements Function0 {
    public final Function0 action;

    public RunAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
