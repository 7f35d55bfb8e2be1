/*
 * Adapts a one-argument Boolean listener into a call of a two-argument callback, with the fixed
 * form item first and the flag second.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoolCallbackInvoker implements Function1 {
    public final Function2 callback;
    public final FormFieldPresentationModel item;

    public BoolCallbackInvoker(FormFieldPresentationModel item, Function2 callback) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        // Only a cast is done, with no unboxing, so a null value reaches the callback as null.
        Boolean flag = (Boolean) value;
        this.callback.invoke(this.item, flag);
        return Unit.INSTANCE;
    }
}
