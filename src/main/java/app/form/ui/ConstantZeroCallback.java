/*
 * Function1 that casts its argument to Integer and then returns the boxed 0 whatever the value
 * was.
 */
package app.form.ui;

import kotlin.jvm.functions.Function1;

public final class ConstantZeroCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).getClass();
        return 0;
    }
}
