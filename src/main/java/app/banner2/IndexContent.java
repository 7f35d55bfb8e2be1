/*
 * Composable content that renders the captured index through BlockerComposableKt.renderCountdown.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class IndexContent implements Function2 {
    public final int index;

    public IndexContent(int i, int i2) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The call always receives updateChangedFlags(1), not the caller's flags.
        BlockerComposableKt.renderCountdown(index, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
