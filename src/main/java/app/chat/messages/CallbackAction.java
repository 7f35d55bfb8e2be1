/*
 * Adapts a no-argument callback into a Kotlin Function0 that runs the wrapped callback, discards
 * its result and returns Unit.
 */
package app.chat.messages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final Function0 onInvoke;

    public CallbackAction(Function0 function0) {
        this.onInvoke = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onInvoke.invoke();
        return Unit.INSTANCE;
    }
}
