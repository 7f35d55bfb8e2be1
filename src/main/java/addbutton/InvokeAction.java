/*
 * Adapter that calls onDismiss and always returns Unit, dropping whatever onDismiss returned.
 */
package addbutton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 onDismiss;

    public InvokeAction(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
