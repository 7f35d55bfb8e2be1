/*
 * Forwards invoke to the captured onClick and returns Unit in place of its result; a null callback
 * throws NullPointerException.
 */
package app.ui.buttons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickInvokeAction implements Function0 {
    public final Function0 onClick;

    public ClickInvokeAction(Function0 function0) {
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
