/*
 * Composable lambda that renders PagesInfoSectionKt.PagesInfoSection with a captured action
 * callback, using the Composer from its first argument and returning Unit.
 */
package app.compose4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;



public final class ErrorStateLambda implements Function2 {
    public final Function0 onAction;
    /**
     * The leading int is discarded; only onAction is kept.
     */
    public ErrorStateLambda(int unused, Function0 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Composer flags are ignored; the value passed is always ChangedFlagsUtil.updateChangedFlags(1).
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        PagesInfoSectionKt.PagesInfoSection(onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
