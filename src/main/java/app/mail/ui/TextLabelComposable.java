/*
 * Holds a string, a click callback and changed bits, and when invoked shows
 * EmailScreensKt.showEmailCard with them and the given Composer, returning Unit.
 */
package app.mail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class TextLabelComposable implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public TextLabelComposable(String text, Function0 onClick, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The stored bits are ORed with 1 before updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        EmailScreensKt.showEmailCard(this.text, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
