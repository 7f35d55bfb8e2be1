/*
 * Sends the AddMembersAction.ClearInput singleton to a stored consumer when run, passing no other
 * data and returning Unit.
 */
package app.telrilix.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectEmailAction implements Function0 {
    public final Function1 consumer;

    public SelectEmailAction(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Object invoke() {
        // The same instance is sent every time.
        AddMembersAction.ClearInput clearInput = AddMembersAction.ClearInput.INSTANCE;
        this.consumer.invoke(clearInput);
        return Unit.INSTANCE;
    }
}
