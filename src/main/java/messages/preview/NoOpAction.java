/*
 * Callback that ignores its stored mode and returns Unit on every call, changing nothing.
 */
package messages.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-op callback. */
public final class NoOpAction implements Function0 {
    public final int mode;

    public NoOpAction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
