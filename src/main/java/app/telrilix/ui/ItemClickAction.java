/*
 * Binds a member email entry to a consumer so a click hands that entry over.
 */
package app.telrilix.ui;

import app.sharing.NewMemberEmailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 consumer;
    public final NewMemberEmailData item;

    public ItemClickAction(Function1 consumer, NewMemberEmailData item) {
        this.consumer = consumer;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The entry is fixed at construction, so each row needs its own instance.
        this.consumer.invoke(this.item);
        return Unit.INSTANCE;
    }
}
