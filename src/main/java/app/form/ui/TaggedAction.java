/*
 * No-argument action that carries an int tag next to the wrapped action; invoke runs the action
 * once and returns Unit.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public TaggedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Case 0 and every other value of kind make the same single call.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
