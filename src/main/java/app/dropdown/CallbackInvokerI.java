/*
 * Wraps a Function0 so that invoking this object runs the wrapped callback and returns Unit,
 * dropping whatever the callback returned.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvokerI implements Function0 {
    public final Function0 callback;

    public CallbackInvokerI(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
