/*
 * Re-invokes ShareButton with the captured modifier, size, enabled flag and click callback each
 * time Compose calls it, forwarding the stored changed and default flags.
 */
package app.boards.handlers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final Modifier modifier;
    public final int width;
    public final int height;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonContentLambda(final Modifier modifier, final int width, final int height, final boolean enabled, final Function0 onClick, final int changedFlags, final int defaultFlags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p0 must be a Composer and p1 a Number; the int itself is not used.
     */
    public Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // Unlike the fixed-constant lambdas, the flags here are the stored changedFlags with the
        // lowest bit forced on; for example, 6 becomes 7.
        final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShareSheetKt.ShareButton(this.modifier, this.width, this.height, this.enabled, this.onClick, (Composer) p0, $changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
