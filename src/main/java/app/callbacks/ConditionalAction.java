/*
 * Runs the stored action only when enabled is false and visible is true: (false, true) fires it,
 * while (true, true) and (false, false) do nothing. Invoke always returns Unit, whether or not the
 * action ran.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final boolean visible;
    public final Function0 action;

    public ConditionalAction(boolean enabled, boolean visible, Function0 action) {
        this.enabled = enabled;
        this.visible = visible;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!enabled && visible) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }

}
