/*
 * Binds a LinkData to a one-argument callback, so invoking it passes that link's id to the
 * callback and returns Unit.
 */
package app.chat.messages;

import app.firstboard.LinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldCallbackAction implements Function0 {
    public final LinkData holder;
    public final Function1 onValue;

    public FieldCallbackAction(Function1 function1, LinkData linkData) {
        this.onValue = function1;
        this.holder = linkData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the LinkData each time invoke runs, not once at construction.
        this.onValue.invoke(this.holder.getId());
        return Unit.INSTANCE;
    }
}
