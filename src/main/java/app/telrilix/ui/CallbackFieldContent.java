/*
 * Defers drawing TelrilixScreensKt.MemberRow for one member email entry, holding the entry and its
 * change callback until invoked with a composer.
 */
package app.telrilix.ui;

import app.sharing.NewMemberEmailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class CallbackFieldContent implements Function2 {
    public final NewMemberEmailData field;
    public final Function1 onChange;

    public CallbackFieldContent(NewMemberEmailData field, Function1 onChange, int i) {
        this.field = field;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The change value is always updateChangedFlags(1); the passed one is only null-checked by
        // the getClass call above.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        TelrilixScreensKt.MemberRow(this.field, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
