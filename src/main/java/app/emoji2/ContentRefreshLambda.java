/*
 * Defers a refresh. Each invoke calls refresh() on the KeyClickListener captured at construction
 * and returns Unit.INSTANCE, and a null listener throws only when invoked.
 */
package app.emoji2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.garrinor.KeyClickListener;

public final class ContentRefreshLambda implements Function0 {
    public final KeyClickListener listener;

    public ContentRefreshLambda(KeyClickListener listener) {
        this.listener = listener;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.listener.refresh();
        return Unit.INSTANCE;
    }
}
