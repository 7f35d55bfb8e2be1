/*
 * Composable content that shows BannerComposable.LimitedTimeDiscount for the captured text and
 * long value.
 */
package app.banner2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

public final class LongParamContent implements Function2 {
    public final long value;
    public final String text;

    public LongParamContent(String string, long j, int i) {
        this.text = string;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The call always receives updateChangedFlags(1), whatever flags arrive.
        BannerComposable.LimitedTimeDiscount(text, value, composer, ChangedFlagsUtil.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
