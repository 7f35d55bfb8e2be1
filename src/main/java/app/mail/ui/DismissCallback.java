/*
 * Function0 adapter that calls onResult with false each time it runs, so a no-argument click
 * handler can drive a boolean callback.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function0 {
    public final Function1 onResult;

    public DismissCallback(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onResult.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
