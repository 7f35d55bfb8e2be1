package app.compose.content;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetState;

/**
 * Completion handler: invokes the callback when the sheet is no longer visible.
 */
public final class FailureCallbackB implements Function1 {
    public final SheetState state;
    public final Function0<Unit> callback;

    public FailureCallbackB(SheetState state, Function0<Unit> callback) {
        this.state = state;
        this.callback = callback;
    }

    /**
     * This runs on every completion, normal, failed or cancelled. The throwable is never
     * inspected; only state.isVisible() decides whether the callback runs.
     */
    public final Object invoke(Object throwable) {
        Throwable td = (Throwable) throwable;
        if (!state.isVisible()) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
