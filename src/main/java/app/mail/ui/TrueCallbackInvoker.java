/*
 * Calls the held one-argument callback with Boolean.TRUE on each invoke, discarding its result and
 * returning Unit.INSTANCE instead.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueCallbackInvoker implements Function0 {
    public final Function1 callback;

    public TrueCallbackInvoker(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
