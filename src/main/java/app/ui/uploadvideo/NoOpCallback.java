/*
 * Does nothing when invoked and returns Unit every time.
 */
package app.ui.uploadvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
