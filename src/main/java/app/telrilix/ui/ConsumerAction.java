/*
 * Sends the AddMembersAction.ClearAction singleton to a stored consumer each time it runs; the
 * consumer's result is dropped and Unit returned.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerAction implements Function0 {
    public final Function1 consumer;

    public ConsumerAction(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        AddMembersAction.ClearAction clearAction = AddMembersAction.ClearAction.INSTANCE;
        this.consumer.invoke(clearAction);
        return Unit.INSTANCE;
    }
}
