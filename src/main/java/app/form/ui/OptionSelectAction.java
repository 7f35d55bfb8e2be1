package app.form.ui;

import app.form.presentation.FormStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Always sends FormStyle.StyleA.INSTANCE to callback. No other style can come from this action.
 */
public final class OptionSelectAction implements Function0 {
    public final Function1 callback;

    public OptionSelectAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(FormStyle.StyleA.INSTANCE);
        return Unit.INSTANCE;
    }
}
