/*
 * Adapts UploadProgress to a two-argument Compose function so it can be passed around as content.
 */
package app.boards.handlers;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

/**
 * Re-invokes UploadProgress with the captured MutableState and onDismiss each time Compose calls it.
 */
public final class StateContentLambda implements Function2 {

    public final MutableState state;
    public final Function0 onDismiss;

    public StateContentLambda(final MutableState state, final Function0 onDismiss, final int changed) {
        this.state = state;
        this.onDismiss = onDismiss;
    }

    /**
     * p0 must be a Composer and p1 a Number; the int is ignored.
     */
    public Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The flags come from the fixed constant 7 through updateChangedFlags, not from the
        // caller.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        ShareSheetKt.UploadProgress(this.state, this.onDismiss, (Composer) p0, $changed);
        return Unit.INSTANCE;
    }
}
