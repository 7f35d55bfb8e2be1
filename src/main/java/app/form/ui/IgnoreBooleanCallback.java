/*
 * Function1 that unboxes its argument as a Boolean, ignores the value and returns Unit.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
