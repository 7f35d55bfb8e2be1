/*
 * Runs one of two callbacks, chosen by a boolean fixed at construction.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChoiceAction implements Function0 {
    public ChoiceAction(Function0 first, Function0 second, boolean flag) {
        this.choice = flag;
        this.first = first;
        this.second = second;
    }

    public final boolean choice;
    public final Function0 first;
    public final Function0 second;

    @Override
    public Object invoke() {
        // true runs first and false runs second; the chosen callback's own result is dropped and
        // Unit returned.
        Function0 f = choice ? first : second;
        f.invoke();
        return Unit.INSTANCE;
    }
}
