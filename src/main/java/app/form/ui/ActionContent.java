/*
 * Composable slot that draws the add-option button: each invoke hands the stored action to
 * FormOptionComposables.AddOptionButton and returns Unit.
 */
package app.form.ui;

import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final Function0 action;

    /**
     * The leading int is accepted but not stored.
     */
    public ActionContent(int i, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int i;
        Composer composer = (Composer) composerArg;
        // The incoming changed value is not read; the flags always come from
        // updateChangedFlags(1).
        i = ChangedFlagsUtil.updateChangedFlags(1);
        FormOptionComposables.AddOptionButton(this.action, composer, i);
        return Unit.INSTANCE;
    }
}
