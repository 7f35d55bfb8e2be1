/*
 * Binds a MessageData to a one-argument callback, so invoking it passes that message's id to the
 * callback and returns Unit.
 */
package app.chat.messages;

import app.firstboard.MessageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldStringActionAlt implements Function0 {
    public final MessageData holder;
    public final Function1 onValue;

    public FieldStringActionAlt(Function1 function1, MessageData messageData) {
        this.onValue = function1;
        this.holder = messageData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the MessageData each time invoke runs, not once at construction.
        this.onValue.invoke(this.holder.getId());
        return Unit.INSTANCE;
    }
}
