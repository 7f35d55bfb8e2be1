/*
 * Runs one of two callbacks when invoked, chosen by two flags fixed at construction. If enabled is
 * false, neither callback runs; otherwise expanded picks onTrue over onFalse. The result is always
 * Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranchAction implements Function0 {
public final boolean enabled;
public final boolean expanded;
public final Function0 onTrue;
public final Function0 onFalse;

public BranchAction(boolean enabled, boolean expanded, Function0 onTrue, Function0 onFalse) {
    this.enabled = enabled;
    this.expanded = expanded;
    this.onTrue = onTrue;
    this.onFalse = onFalse;
  }

@Override
public final Object invoke() {
    if (enabled) {
        if (expanded) {
            onTrue.invoke();
        } else {
            onFalse.invoke();
        }
    }
    return Unit.INSTANCE;
  }

}
