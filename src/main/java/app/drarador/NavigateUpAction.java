/*
 * Callback that notifies the fragment's router, viewed as an IntegerListener, of a change with a
 * null value.
 */
package app.drarador;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateUpAction implements Function0 {

    public final DraraDorFragment fragment;

    public NavigateUpAction(DraraDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((IntegerListener) fragment.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
