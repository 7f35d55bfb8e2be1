/*
 * Passes a Float argument on to the wrapped callback and returns Unit. Any argument that is not a
 * Float fails with a ClassCastException.
 */
package addvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatCallbackAdapter implements Function1 {
    public final Function1 callback;

    public FloatCallbackAdapter(Function1 function12) {
        this.callback = function12;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).floatValue();
        this.callback.invoke((Float) obj);
        return Unit.INSTANCE;
    }
}
