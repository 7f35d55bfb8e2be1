/*
 * No-op callback that returns Unit, given to saveToGallery by KeyClickedContinuation.
 */
package app.garrinor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
