/*
 * Holds a Function1 and a Function0 so the new-field bottom-sheet menu can be composed again later
 * from a Composer. The Integer argument is cast only to check its type.
 */
package app.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Re-invokes NewFieldBottomSheetMenu. Unlike the sibling bridges, its flags come from ChangedFlagsUtil.updateChangedFlags(49) instead of
 * updateChangedFlags(1). The constructor int is dropped.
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(49);
        // The callback is passed before the action, matching the order in the constructor.
        FormFieldsScreenKt.NewFieldBottomSheetMenu(this.callback, this.action, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
