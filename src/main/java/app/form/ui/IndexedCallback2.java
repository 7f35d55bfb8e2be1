/*
 * Adapts an index listener to a two-argument callback that receives the bound form item and then
 * the index.
 */
package app.form.ui;

import app.form.presentation.FormFieldPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback2 implements Function1 {
    public final Function2 callback;
    public final FormFieldPresentationModel item;

    public IndexedCallback2(FormFieldPresentationModel item, Function2 callback) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is accepted and converted to int: a value of 3 gives callback(item, 3).
        int intValue = ((Number) value).intValue();
        this.callback.invoke(this.item, Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
