/*
 * Recompose callback that calls ContentStatus again with the enabled flag, info, and retry, cancel
 * and done handlers fixed at construction.
 */
package app.menu;

import app.pages.InfoState;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda implements Function2 {
    public final InfoState info;
    /**
     * Unlike in ActionBarLambda, enabled is fixed when this object is built instead of being read
     * from the view model on each call.
     */
    public final boolean enabled;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function0 onRetry;

    public ToolbarLambda(boolean enabled, InfoState info, Function0 onRetry, Function0 onCancel,
            Function0 onDone, int changed) {
        this.enabled = enabled;
        this.info = info;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(
            Object composer, Object changed) {
        ((Integer) changed).intValue();
        // updateChangedFlags(1) is passed on every call, whatever changed value arrives.
        ContentComposableKt.ContentStatus(enabled, info, onRetry, onCancel,
                onDone, (Composer) composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
