/*
 * Calls the wrapped Function0 and returns Unit, whatever the delegate returned.
 */
package addvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 delegate;

    public DelegatingAction(Function0 function0) {
        this.delegate = function0;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
