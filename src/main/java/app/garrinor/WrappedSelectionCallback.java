/*
 * Function0 that picks its action by kind. Kind 0 clears the selection in the target
 * FolderFragment's view model. Any other kind invokes target as a Function0 and returns Unit. A
 * target of the wrong type throws ClassCastException.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedSelectionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public WrappedSelectionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0: {
                ((FolderFragment)this.target).getViewModel().clearSelection();
                return Unit.INSTANCE;
            }
            default: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
