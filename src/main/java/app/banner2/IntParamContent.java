/*
 * Composable content that shows BannerComposable.DailySharesCountdown for the captured integer.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class IntParamContent implements Function2 {
    public final int index;

    public IntParamContent(int i, int i2) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) is passed whatever flags the caller supplied.
        BannerComposable.DailySharesCountdown(index, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
