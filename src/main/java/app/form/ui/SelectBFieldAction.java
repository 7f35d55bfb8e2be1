/*
 * No-argument action holding a single style callback: running it reports a constant FormStyle
 * choice and returns Unit. It is the counterpart of OptionSelectAction, which reports StyleA.
 */
package app.form.ui;

import app.form.presentation.FormStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Always sends FormStyle.StyleB.INSTANCE to callback, regardless of prior state.
 */
public final class SelectBFieldAction implements Function0 {
    public final Function1 callback;

    public SelectBFieldAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(FormStyle.StyleB.INSTANCE);
        return Unit.INSTANCE;
    }
}
