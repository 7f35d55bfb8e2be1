package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes a stored Function0 and returns Unit. Kind 0 goes through runPrimary and every other kind
 * through runSecondary, and either way the action runs exactly once.
 */
public final class ClickThunk implements Function0 {

    public final int kind;
    public final Function0 action;

    public ClickThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return runPrimary(action);
            default:
                return runSecondary(action);
        }
    }

    /**
     * The action is cast to Function0, so any other type throws ClassCastException at click time.
     */
    private static Unit runPrimary(Object action) {
        ((Function0) action).invoke();
        return Unit.INSTANCE;
    }

    private static Unit runSecondary(Object action) {
        ((Function0) action).invoke();
        return Unit.INSTANCE;
    }
}
