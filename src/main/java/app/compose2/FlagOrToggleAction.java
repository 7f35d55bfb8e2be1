/*
 * A zero-argument callback whose effect depends on kind. Kind 0 sets a MutableState target to
 * false, and any other kind calls handleBack(false) on a PageFragment target.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;

import app.pages.PageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagOrToggleAction implements Function0 {

    public final int kind;
    /**
     * The type this must have follows kind: a MutableState for 0 and a PageFragment otherwise. A
     * mismatch throws ClassCastException in invoke.
     */
    public final Object target;

    /**
     * The constructor takes the target first and the kind second.
     */
    public FlagOrToggleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return clearFlag(target);
            default:
                return closePage(target);
        }
    }

    private static Unit clearFlag(Object target) {
        ((MutableState) target).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    private static Unit closePage(Object owner) {
        ((PageFragment) owner).handleBack(false);
        return Unit.INSTANCE;
    }
}
