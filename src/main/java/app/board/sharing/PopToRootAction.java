/*
 * Callback that calls onValueChanged(null) on the fragment's router. The router must implement
 * IntegerListener, or the cast throws ClassCastException.
 */
package app.board.sharing;

import app.boards.ui2.IntegerListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopToRootAction implements Function0 {
    final public ShareBoardFragment fragment;

    public PopToRootAction(ShareBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    final public Object invoke() {
        ((IntegerListener) fragment.getRouter()).onValueChanged(null);
        return Unit.INSTANCE;
    }
}
