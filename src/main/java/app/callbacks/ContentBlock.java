/*
 * Holds the arguments of a ConfirmDialogKt.ConfirmDialog call and replays them each time it is
 * invoked with a Composer and an Integer. The Integer is only cast; its value never reaches the
 * call.
 */
package app.callbacks;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final int changedFlags;
    public final int paramKey;

    public ContentBlock(boolean enabled, boolean expanded, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changedFlags, int paramKey) {

        this.enabled = enabled;
        this.expanded = expanded;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changedFlags = changedFlags;
        this.paramKey = paramKey;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set before ChangedFlagsUtil.updateChangedFlags runs. So a stored 6 goes in as
        // 7, and an already odd 5 goes in unchanged.
        int updatedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
        // The Composer comes from invoke's first argument, and paramKey is passed through
        // untouched.
        ConfirmDialogKt.ConfirmDialog(enabled, expanded , onPrimary, onSecondary, onTertiary, (Composer) composer, updatedFlags, paramKey);
        return Unit.INSTANCE;
    }
}
