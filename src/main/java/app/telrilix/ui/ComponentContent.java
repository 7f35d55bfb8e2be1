package app.telrilix.ui;

import Hc.i_2;
import W.n_2;
import app.sharing.TelriLixUiData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        n_2 composer = (n_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = i_2.b(1);
        TelriLixComposables.TelriLixItem(this.field, this.enabled, this.onChange, composer, changed);
        return Unit.a;
    }
}
