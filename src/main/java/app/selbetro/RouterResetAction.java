/*
 * Callback that sends null to the fragment's router through IntegerListener.onValueChanged.
 */
package app.selbetro;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouterResetAction implements Function0<Object> {
    public final SelbeTroFragment fragment;

    public RouterResetAction(SelbeTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The router must implement IntegerListener, or the cast throws ClassCastException.
        SelbeTroFragment selbeTroFragment = this.fragment;
        ((IntegerListener) selbeTroFragment.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
