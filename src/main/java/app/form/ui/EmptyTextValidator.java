/*
 * Boolean listener tied to one form item whose only effect is calling onValidated with that item
 * and null when the label test below holds; each call returns Unit.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class EmptyTextValidator implements Function1 {
    public final FormFieldPresentationModel item;
    public final Function2 onValidated;

    public EmptyTextValidator(FormFieldPresentationModel item, Function2 onValidated) {
        this.item = item;
        this.onValidated = onValidated;
    }

    @Override
    public final Object invoke(Object value) {
        // On focus loss, a blank label is replaced by null.
        if (!((Boolean) value).booleanValue()) {
            FormFieldPresentationModel model = this.item;
            String text = model.getLabel();
            // A null label does nothing; isBlank treats "" and all-whitespace text such as "\t "
            // as blank, so those call onValidated while "x" does not.
            if (text != null && StringsKt.isBlank(text)) {
                this.onValidated.invoke(model, null);
            }
        }
        return Unit.INSTANCE;
    }
}
