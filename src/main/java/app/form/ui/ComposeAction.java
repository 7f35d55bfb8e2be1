package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes FormActions. Unlike the sibling bridges, its flags come from Hc.i_2.b(49) instead of
 * b(1). The constructor int is dropped.
 */
public final class ComposeAction implements Function2 {
    public final Function1 callback;
    public final Function0 action;

    public ComposeAction(Function1 function1, Function0 function0, int i) {
        this.callback = function1;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.n_2 composer = (W.n_2) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = Hc.i_2.b(49);
        FormFieldsScreenKt.FormActions(this.callback, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
