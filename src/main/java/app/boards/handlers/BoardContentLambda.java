/*
 * Wraps a ShareSheet call as a Compose content function. Each invocation passes the captured
 * bottom-sheet state, visibility model, click and dismiss callbacks and navigator content to
 * ShareSheet, together with the current Composer.
 */
package app.boards.handlers;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.galvonex.VisibilityState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BoardContentLambda implements Function2 {

    public final ModalBottomSheetState state;
    public final VisibilityState model;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl navigator;

    public BoardContentLambda(final ModalBottomSheetState state, final VisibilityState model, final Function0 onClick, final Function0 onDismiss, final ComposableLambdaImpl navigator, final int changed) {
        this.state = state;
        this.model = model;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
    }

    /**
     * p0 must be a Composer and p1 a Number, or the casts throw ClassCastException.
     */
    public Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The int from p1 is ignored; the flags passed on come from a fixed constant.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(24585);
        ShareSheetKt.ShareSheet(this.state, this.model, this.onClick, this.onDismiss, (Function2) this.navigator, (Composer) p0, $changed);
        return Unit.INSTANCE;
    }
}
