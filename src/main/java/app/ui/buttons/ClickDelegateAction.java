/*
 * Wraps a Function0 so invoke runs it once and returns Unit, discarding its result; a null onClick
 * throws NullPointerException.
 */
package app.ui.buttons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDelegateAction implements Function0 {
    public final Function0 onClick;

    public ClickDelegateAction(Function0 function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
