package app.telrilix.ui;

import Hc.i_2;
import W.n_2;
import app.sharing.NewMemberEmailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackFieldContent implements Function2 {
    public final NewMemberEmailData field;
    public final Function1 onChange;

    public CallbackFieldContent(NewMemberEmailData field, Function1 onChange, int i) {
        this.field = field;
        this.onChange = onChange;
    }

    /**
     * changedArg must be a non-null Integer; MemberRow receives the captured field and onChange
     * with a change value always built from 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = i_2.b(1);
        TelrilixScreensKt.MemberRow(this.field, this.onChange, composer, changed);
        return Unit.a;
    }
}
