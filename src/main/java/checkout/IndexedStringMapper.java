package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Passes the second argument as text, with the first as its index, to the callback.
public final class IndexedStringMapper implements Function2 {
    public final Function2 callback;

    public IndexedStringMapper(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer index = (Integer) obj;
        // A null index throws here, before the callback runs. For example, (2, 7) calls
        // callback("7", 2).
        index.intValue();
        String value = String.valueOf(((Integer) obj2).intValue());
        this.callback.invoke(value, index);
        return Unit.INSTANCE;
    }
}
