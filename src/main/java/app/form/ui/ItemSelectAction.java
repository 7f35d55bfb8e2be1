/*
 * No-argument action that hands its fixed form item to the callback every time it runs, then
 * returns Unit.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0 {
    public final Function1 callback;
    public final FormFieldPresentationModel item;

    public ItemSelectAction(FormFieldPresentationModel item, Function1 callback) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
