/*
 * Function0 wrapper whose invoke calls the stored callback, discards what it returns and always
 * answers with Unit.INSTANCE.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunConfirmThenUnit implements Function0 {
    public final Function0 callback;
    public RunConfirmThenUnit(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
