/*
 * Captures a Modifier, an E.H_2, a long, an int, a flag and a second int, and re-renders
 * MessageComposables.renderScrollToBottomButton with them on each invoke.
 */
package app.mail.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

public final class ComposableSizedUpdate implements Function2 {
    public final Modifier modifier;
    public final E.H_2 layoutInfo;
    public final long offset;
    /**
     * Despite its name, this int is forwarded as an ordinary argument, the fourth one, not as
     * changed flags.
     */
    public final int changed;
    public final boolean enabled;
    public final int changedDefault;

    public ComposableSizedUpdate(Modifier modifier, E.H_2 layoutInfo, long offset, int changed, boolean enabled, int changedDefault) {
        this.modifier = modifier;
        this.layoutInfo = layoutInfo;
        this.offset = offset;
        this.changed = changed;
        this.enabled = enabled;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // The flags come from changedDefault ORed with 1; for example, 2 becomes 3.
        int changedFlags = ChangedFlagsUtil.updateChangedFlags(this.changedDefault | 1);
        MessageComposables.renderScrollToBottomButton(this.modifier, this.layoutInfo, this.offset, this.changed, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
