/*
 * Boolean listener bound to one form item whose only action is calling the callback with that item
 * and null when the label test below passes; each call returns Unit.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class BlankTextValidator implements Function1 {
    public final FormFieldPresentationModel item;
    public final Function2 callback;

    public BlankTextValidator(FormFieldPresentationModel item, Function2 callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // On focus loss, a blank label is replaced by null.
        if (!((Boolean) value).booleanValue()) {
            FormFieldPresentationModel model = this.item;
            String text = model.getLabel();
            // Null labels are skipped; isBlank is true for "" and for "   ", so those trigger the
            // callback while " a " does not.
            if (text != null && StringsKt.isBlank(text)) {
                this.callback.invoke(model, null);
            }
        }
        return Unit.INSTANCE;
    }
}
