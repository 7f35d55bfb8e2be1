/*
 * A no-argument callback that runs the stored action only when the enabled flag captured at
 * construction is true.
 */
package app.chatbot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final Function0 onAction;

    public ConditionalAction(Function0 function0, boolean enabled) {
        this.enabled = enabled;
        this.onAction = function0;
    }

    @Override
    public final Object invoke() {
        // If enabled is false, the call does nothing and still returns Unit.
        if (this.enabled) {
            this.onAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
