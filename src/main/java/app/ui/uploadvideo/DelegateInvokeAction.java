/*
 * Runs the wrapped delegate once and returns Unit. Both switch branches do the same work, so kind
 * does not change the outcome. A null delegate throws NullPointerException.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegateInvokeAction implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public DelegateInvokeAction(int i, Function0 function0) {
        this.kind = i;
        this.delegate = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
