/*
 * Captures one TelriLixUiData item, an enabled flag and a two-argument change callback, then draws
 * TelriLixComposables.TelriLixItem with them when invoked as a composable lambda.
 */
package app.telrilix.ui;

import app.sharing.TelriLixUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComponentContent implements Function2 {
    public final TelriLixUiData field;
    public final boolean enabled;
    public final Function2 onChange;

    public ComponentContent(TelriLixUiData field, boolean enabled, Function2 onChange, int i) {
        this.field = field;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    /**
     * changedArg must be a non-null Integer; TelriLixItem always gets a change value built from 1,
     * whatever was passed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // The fields are final, so drawing with new data needs a new instance.
        TelriLixComposables.TelriLixItem(this.field, this.enabled, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
