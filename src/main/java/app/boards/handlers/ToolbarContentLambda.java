/*
 * Wraps a ShareOptions call as a Compose content function, passing the captured visibility model
 * and the back, menu and close callbacks with the current Composer on every invocation.
 */
package app.boards.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.galvonex.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {

    public final VisibilityState model;
    public final Function0 onBack;
    public final Function0 onMenu;
    public final Function0 onClose;

    public ToolbarContentLambda(final VisibilityState model, final Function0 onBack, final Function0 onMenu, final Function0 onClose, final int changed) {
        this.model = model;
        this.onBack = onBack;
        this.onMenu = onMenu;
        this.onClose = onClose;
    }

    /**
     * p0 must be a Composer and p1 a Number; the int is ignored.
     */
    public Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The flags come from the fixed constant 1, not from the caller.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareSheetKt.ShareOptions(this.model, this.onBack, this.onMenu, this.onClose, (Composer) p0, $changed);
        return Unit.INSTANCE;
    }
}
