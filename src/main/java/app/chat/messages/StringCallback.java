/*
 * Forwards a single argument to a wrapped callback after casting it to String. A non-String
 * argument throws ClassCastException, while null passes through.
 */
package app.chat.messages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function1 {
    public final Function1 onValue;

    public StringCallback(Function1 function1) {
        this.onValue = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.onValue.invoke((String) obj);
        return Unit.INSTANCE;
    }
}
