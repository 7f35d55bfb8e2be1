/*
 * Adapts a Boolean listener to a two-argument callback, always passing the bound form item first
 * and the flag second.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoolValueCallback implements Function1 {
    public final Function2 callback;
    public final FormFieldPresentationModel item;

    public BoolValueCallback(FormFieldPresentationModel item, Function2 callback) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws NullPointerException on a null value, so only true or false ever reach
        // the callback.
        boolean booleanValue = ((Boolean) value).booleanValue();
        this.callback.invoke(this.item, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
